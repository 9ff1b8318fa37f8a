package tasks;

/**
 * The same activity base as ActivityHost, under the name some screens extend.
 */
public class l_2 extends ActivityHost {
}
