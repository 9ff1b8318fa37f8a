package s5;

/**
 * Stand-in for a Play core internal interface; only the member AppModules implements.
 */
public interface s_2 {
    Object r(org.json.JSONObject signals);
}
