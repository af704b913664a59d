/*
 * Empty marker interface, taken by BasePlatform.init as its last argument.
 */
package com.dralato.release;

public interface ICallback {
}
