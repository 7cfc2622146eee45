/* Part of the backend stand-in (see Backend): releasing a requirement: categories, service types, projects, addresses, preview, build, publish and pay. */
package com.zalnenor.stub.backend;

final class ReleaseRoutes {

    private ReleaseRoutes() {
    }

    static void register(Backend b) {
    }
}
