package tasksource;

/**
 * Stand-in for the Play services task completion source under the name MainActivity uses; task is
 * the same task as the source's a.
 */
public class TaskSource extends r4.i_2 {
    public final tasks.TaskResultImpl task = this.a;
}
