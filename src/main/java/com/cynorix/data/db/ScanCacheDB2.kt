package com.cynorix.data.db

import PermissionActivity2.storage.BaseDatabase

abstract class ScanCacheDB2 : BaseDatabase()
