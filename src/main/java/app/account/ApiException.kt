package app.account

/** The error ApiClient throws for a reply outside 2xx: the status, the server's error code and the body. */
internal typealias ApiException = StatementException
