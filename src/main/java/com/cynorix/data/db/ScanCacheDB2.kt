/*
 * Abstract Room database type that declares no entities, DAOs or members.
 */
package com.cynorix.data.db

import androidx.room.RoomDatabase

abstract class ScanCacheDB2 : RoomDatabase()
