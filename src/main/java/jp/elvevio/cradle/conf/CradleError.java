package jp.elvevio.cradle.conf;

public enum CradleError {
	ILLEGAL_ARGUMENT_ERROR,
	ILLEGAL_STATEMENT_ERROR,
	USER_NOT_CREATED_ERROR,
	CANNOT_ACCESS_GOOGLE_ACCOUNT_ERROR,
	UNEXPECTED_CLIENT_ERROR,
	/**
	 * No answer from the server: an I/O error or a timeout.
	 */
	NETWORK_ERROR,
	/**
	 * The server answered with an HTTP status outside 2xx.
	 */
	SERVER_ERROR,
	;
}
