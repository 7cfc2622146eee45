/* Part of the backend stand-in (see Backend): complaints and their traces. */
package com.zalnenor.stub.backend;

final class ComplaintRoutes {

    private ComplaintRoutes() {
    }

    static void register(Backend b) {
    }
}
