package com.c.a;

/** Stand-in for the logger library's printer type (shrunk name com.c.a.i), handed over as a type only. */
public interface i {
}
