/*
 * Declares an empty public class that holds no state and defines no behaviour.
 */
package com.up.upcbmls.entity;

public class AssessmentDictionaryEntity {

}
