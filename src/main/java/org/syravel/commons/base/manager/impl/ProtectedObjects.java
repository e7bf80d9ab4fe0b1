/*
 * Declares an enum with a single constant, userObject.
 */
package org.syravel.commons.base.manager.impl;

public enum ProtectedObjects {
    userObject
}
