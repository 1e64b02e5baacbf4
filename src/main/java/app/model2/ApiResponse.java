package app.model2;

import Z5.b_2;
import com.solletor.app.ResponseModel;

public class ApiResponse<T> implements ResponseModel {
    public static final int $stable = 8;

    @b_2("data")
    private T data;

    @b_2("success")
    private boolean success;

    /**
     * Starts at -1 and changes only through setCode.
     */
    private int code_ = -1;

    @Override
    public int getCode() { return code_; }

    @Override
    public void setCode(int value) { code_ = value; }

    /**
     * Defaults to false when success is never assigned.
     */
    public final boolean getSuccess() { return success; }

    public final T getData() { return data; }
}
