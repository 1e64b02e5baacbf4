/*
 * Abstract SqlProgram with no members of its own, left for subclasses to complete.
 */
package data.invalidation;

import sqlite.SqlProgram;

public abstract class BindableSqlProgram implements SqlProgram {}
