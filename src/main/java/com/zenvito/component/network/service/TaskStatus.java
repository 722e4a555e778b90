/*
 * Enumerates task outcomes, each carrying a code: HTTP status codes for server outcomes and
 * negative codes for cancel and no network. Each is... method tests identity against one constant.
 * getStatus maps an HTTP code onto a constant.
 */
package com.zenvito.component.network.service;

public enum TaskStatus {
    /**
     * @see HttpURLConnection#HTTP_OK 200
     */
    success(200),
    /**
     * @see HttpURLConnection#HTTP_BAD_REQUEST 400
     */
    Failure(400),
    /**
     * @see HttpURLConnection#HTTP_NO_CONTENT 204 No Content
     */
    DataEmpty(204),

    /**
     * @see HttpURLConnection#HTTP_FORBIDDEN 403 Forbidden (HTTP/1.1)
     */
    Forbidden(403),

    /**
     * @see HttpURLConnection#HTTP_UNAUTHORIZED 401 Unauthorized
     */
    Unauthorized(401),

    /**
     * @see HttpURLConnection#HTTP_CLIENT_TIMEOUT 408 Request Timeout
     */
    TimeOut(408),

    /**
     * @see HttpURLConnection#HTTP_INTERNAL_ERROR 500 Internal Error
     */
    ServerError(500),

    /**
     * 取消
     */
    cancel(-1),

    /**
     *  无网络
     */
    noNet(-2),

    /**
     * @see HttpURLConnection#HTTP_NOT_IMPLEMENTED 501 Not Implemented
     */
    InToError(501);



    /**
     * Fixed per constant at declaration and read only through getCode.
     */
    private int code;

    TaskStatus(int code) {
        this.code = code;
    }


    /* 任务成功 */
    public boolean isSuccess() {
        return this == TaskStatus.success;
    }

    public boolean isFailure() {
        return this == Failure;
    }

    public boolean isDataEmpty() {
        return this == DataEmpty;
    }

    public boolean isUnauthorized() {
        return this == Unauthorized;
    }


    public boolean isTimeOut() {
        return this == TimeOut;
    }

    public boolean isServerError() {
        return this == ServerError;
    }

    public boolean isCancel() {
        return this == cancel;
    }
    public boolean isNoNet() {
        return this == noNet;
    }


    /**
     * Ignores the constant it is called on and maps HttpCode alone, with anything unmatched
     * staying Failure. For example, 302 or 150 gives Failure, 204 gives DataEmpty, 201 gives
     * success, 401 gives Unauthorized, 404 gives Failure, and 503 or 600 gives ServerError.
     */
    public TaskStatus getStatus(int HttpCode){
        TaskStatus mTaskStatus = Failure ;
        // 204 is split out of the 2xx range so No Content reports DataEmpty rather than success.
        if( HttpCode>=200  && HttpCode < 300) {
                if(HttpCode ==204) {
                    mTaskStatus =  DataEmpty ;
                }else {
                    mTaskStatus =  success ;
                }
        }
        else if( HttpCode>=400  && HttpCode < 500)
        {
            // Only 401, 403 and 408 get their own constants; other 4xx codes fall to default and
            // give Failure.
            switch (HttpCode) {
                case 401:
                    mTaskStatus =  Unauthorized;
                    break;
                case 403:
                    mTaskStatus =  Forbidden ;
                    break;
                case 408:
                    mTaskStatus =  TimeOut ;
                    break;
                default:
                    mTaskStatus =  Failure;

            }

        }
        else  if( HttpCode>=500  )
        {
            mTaskStatus =   ServerError;
        }
        return mTaskStatus;
    }


    public int getCode() {
        return code;
    }
}
