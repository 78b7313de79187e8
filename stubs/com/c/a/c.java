package com.c.a;

/** Stand-in for the logger library's log adapter type (shrunk name com.c.a.c), handed over as a type only. */
public interface c {
}
