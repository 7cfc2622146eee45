/* Part of the backend stand-in (see Backend): each area of the app's endpoints registers its routes here. */
package com.zalnenor.stub.backend;

final class Areas {

    private Areas() {
    }

    static void registerAll(Backend backend) {
        StartRoutes.register(backend);
        OrderRoutes.register(backend);
    }
}
