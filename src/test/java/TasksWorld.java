/** Test helper for the auto tasks: starts the program and plays "hiepsi" on the stand-in, in a map and zone. */
final class TasksWorld {
    static StubServer enter(int mapId, int zoneId) throws Exception {
        Phone.start();
        // the setting's port, outside the ephemeral range: a reconnect loop to an ephemeral port
        // that nobody listens on can connect to itself and hold the port
        StubServer server = new StubServer(Cmd.port);
        server.start();
        ChatTabs.getInstance(); // made here, not at once by the reader (the greeting's clan log) and a test
        LoginScreen.account = "test";
        LoginScreen.password = "123456";
        SocketSession session = SocketSession.getInstance();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, Cmd.port);
        Phone.waitFor("key exchange", () -> session.encrypted);
        Service.getInstance().login(LoginScreen.account, LoginScreen.password, "2.1.1");
        Phone.waitFor("the characters", () -> Controller.charNames != null);
        Service.getInstance().selectChar("hiepsi");
        Phone.waitFor("the map", () -> TileMap.mapId == 1);
        // only where it is not yet: a map info still on its way would move the character back meanwhile
        if (mapId != TileMap.mapId) {
            Service.getInstance().changeMap(mapId);
            Phone.waitFor("map " + mapId, () -> TileMap.mapId == mapId);
        }
        if (zoneId != TileMap.zoneId) {
            Service.getInstance().changeZone(zoneId);
            Phone.waitFor("zone " + zoneId, () -> TileMap.zoneId == zoneId);
        }
        return server;
    }

    /** Waits up to seconds for done. */
    static void waitFor(String what, int seconds, java.util.concurrent.Callable<Boolean> done) throws Exception {
        // A long product, so the deadline is computed in long arithmetic.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            // The deadline is only checked after done has returned false, so done is always called
            // at least once; if done throws, the wait ends with that exception.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }
}
