/*
 * Declares a public class that has no fields or methods.
 */
package com.cylalia.buzzee.common.db.room.manager;

public class DbDiscoverManager {
}
