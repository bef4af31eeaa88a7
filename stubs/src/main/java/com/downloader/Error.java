// Stands in for PRDownloader's com.downloader.Error (library not served here): why a download
// failed. A server error carries the HTTP code and message; a connection error carries the IOException.
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    Error(boolean serverError, boolean connectionError, int responseCode, String serverErrorMessage,
            Exception connectionException) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public boolean isServerError() { return serverError; }

    public boolean isConnectionError() { return connectionError; }

    public int getResponseCode() { return responseCode; }

    public String getServerErrorMessage() { return serverErrorMessage; }

    public Exception getConnectionException() { return connectionException; }

    @Override
    public String toString() {
        return "Error{serverError=" + serverError + ", connectionError=" + connectionError
                + ", responseCode=" + responseCode + ", serverErrorMessage=" + serverErrorMessage
                + ", connectionException=" + connectionException + "}";
    }
}
