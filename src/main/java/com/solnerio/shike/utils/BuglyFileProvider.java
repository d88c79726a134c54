/*
 * Subclass of the support library FileProvider that adds no behavior of its own.
 */
package com.solnerio.shike.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
