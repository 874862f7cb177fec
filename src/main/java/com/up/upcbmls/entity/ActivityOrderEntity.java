/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.up.upcbmls.entity;

public class ActivityOrderEntity {
}
