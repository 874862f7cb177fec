/*
 * An empty interface: it declares no methods, so implementers owe nothing.
 */
package com.up.upcbmls.model.inter;

public interface IUserAuthenticationAModel {
}
