/*
 * Declares no methods, so any class can implement it with no code.
 */
package com.up.upcbmls.model.inter;

public interface IMsgFModel {
}
