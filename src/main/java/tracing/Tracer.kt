/*
 * A singleton facade for trace sections. Every call goes to one TraceBackend, which is created
 * lazily as a SystemTraceBackend and then cached. Calls are forwarded exactly as given, so pairing
 * each beginSection with an endSection is left to callers.
 */
package tracing

object Tracer {
    private var tracerBackend: TraceBackend? = null

    @JvmStatic
    fun beginSection(name: String) {
        getTracerBackend().beginSection(name)
    }

    @JvmStatic
    fun endSection() {
        getTracerBackend().endSection()
    }

    /**
     * Created on first use and stored, so later calls reuse the same backend.
     */
    private fun getTracerBackend() = tracerBackend ?: run {
        synchronized(Tracer::class.java) {
            val systemTracerBackend = SystemTraceBackend()
            tracerBackend = systemTracerBackend
            systemTracerBackend
        }
    }

    /**
     * Reports whatever the stored backend says; SystemTraceBackend always answers false.
     */
    @JvmStatic
    fun isTracing() = getTracerBackend().isTracing()

    /**
     * A shared TraceSink with no behaviour, exposed to Java as a static field.
     */
    @JvmField
    val noOpSink: TraceSink = NoOpTraceSink()

    interface TraceSink {
    }

    private class NoOpTraceSink : TraceSink {
    }

    interface TraceBackend {
        fun beginSection(name: String)
        fun endSection()
        fun isTracing(): Boolean
    }
}
