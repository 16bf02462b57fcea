// Stand-in for the app's backend (which can't be had here): a refusal a service answers with instead of a result.
package server;

/**
 * Thrown by a service handler to refuse a request. The server turns it into the envelope
 * {"status":code,"result":null,"message":text,"error_user_msg":text,"error_code":code},
 * still with HTTP 200. Code 400 is a business refusal, 401 a token error.
 */
public class Refusal extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int code;

    public Refusal(String text) {
        this(400, text);
    }

    public Refusal(int code, String text) {
        super(text);
        this.code = code;
    }
}
