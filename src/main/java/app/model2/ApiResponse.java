/*
 * Response wrapper whose data and success fields are filled from JSON through Gson SerializedName
 * keys, while the code is set separately through setCode.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import com.solletor.app.ResponseModel;

public class ApiResponse<T> implements ResponseModel {
    public static final int $stable = 8;

    @SerializedName("data")
    private T data;

    @SerializedName("success")
    private boolean success;

    /**
     * Holds -1 until setCode is called.
     */
    private int code_ = -1;

    @Override
    public int getCode() { return code_; }

    @Override
    public void setCode(int value) { code_ = value; }

    public final boolean getSuccess() { return success; }

    public final T getData() { return data; }
}
