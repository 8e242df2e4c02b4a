package tracing

import android.os.Trace

internal class SystemTraceBackend : Tracer.TraceBackend {
    /**
     * Begin and end check the same flag, so emitted sections always stay paired.
     */
    override fun beginSection(name: String) {
        if (this.isTracing()) {
            Trace.beginSection(name)
        }
    }

    override fun endSection() {
        if (this.isTracing()) {
            Trace.endSection()
        }
    }

    // Tracing is always reported as disabled, so no sections are emitted.
    override fun isTracing(): Boolean = false
}
