/* Part of the backend stand-in (see Backend): the main screen and "mine": company info, credit, feedback, service reports, app update. */
package com.zalnenor.stub.backend;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
    }
}
