/*
 * Declares a public class with no fields or methods; it has only the implicit constructor.
 */
package com.briririo.base.net;

public class HttpHeaderBuilder {
}
