// Stand-in for the app's backend (which can't be had here): one request as a service handler sees it.
package server;

import java.util.Map;

/**
 * The decoded form fields of one request, the signed-in user (null for the login services), the state
 * and this server's URL as the caller reached it (ending in "/"), for addresses handed back.
 */
public class Call {
    public final String service;
    public final Map<String, String> form;
    public final String token;
    public final State.User user;
    public final State state;
    public final String baseUrl;

    Call(String service, Map<String, String> form, String token, State.User user, State state, String baseUrl) {
        this.service = service;
        this.form = form;
        this.token = token;
        this.user = user;
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** The field's value, or null when the app left it out (Retrofit drops null fields). */
    public String get(String name) {
        return form.get(name);
    }

    /** The field's value, trimmed; a refusal with {@code whenMissing} when it is absent or blank. */
    public String need(String name, String whenMissing) {
        String v = form.get(name);
        if (v == null || v.trim().isEmpty()) throw new Refusal(whenMissing);
        return v.trim();
    }

    /** The field as an int, {@code def} when absent; a refusal when it is not a number. */
    public int getInt(String name, int def) {
        String v = form.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("参数" + name + "格式不正确");
        }
    }
}
