/* Part of the backend stand-in (see Backend): an order's service records and their report. */
package com.zalnenor.stub.backend;

final class RecordRoutes {

    private RecordRoutes() {
    }

    static void register(Backend b) {
    }
}
