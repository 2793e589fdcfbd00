/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.cytevia.quasiremover;

public class Config {
}
