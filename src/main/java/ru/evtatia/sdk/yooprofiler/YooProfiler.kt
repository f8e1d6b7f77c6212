package ru.evtatia.sdk.yooprofiler

/** The device profiler the auth handlers are built with. */
class YooProfiler
