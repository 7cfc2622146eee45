/* Part of the backend stand-in (see Backend): each area of the app's endpoints registers its routes here. */
package com.zalnenor.stub.backend;

final class Areas {

    private Areas() {
    }

    static void registerAll(Backend backend) {
        StartRoutes.register(backend);
        AccountRoutes.register(backend);
        HomeRoutes.register(backend);
        MessageRoutes.register(backend);
        OrderRoutes.register(backend);
        RecordRoutes.register(backend);
        ReleaseRoutes.register(backend);
        MoneyRoutes.register(backend);
        ComplaintRoutes.register(backend);
    }
}
