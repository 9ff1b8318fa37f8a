package r6;

/**
 * Stand-in for a library-internal settings parser interface; only the member AppModules implements.
 */
public interface c_2 {
    a_2 l(app.main.AppModules object, org.json.JSONObject settingsJson);
}
