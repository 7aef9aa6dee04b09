// Part of the backend stand-in (stubs/server): a refusal, sent as {"code":code,"msg":msg,"data":null}.
package backend;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A refusal with code 400 and a message the app shows. */
    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }
}
