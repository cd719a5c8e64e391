import java.util.concurrent.Callable;

/** Test helper for the task tests: the program and the stand-in, "hiepsi" in the village (map 1). */
final class TaskWorld {
    static StubServer enter() throws Exception {
        Phone.start();
        StubServer server = new StubServer(0);
        server.start();
        SocketSession session = SocketSession.getInstance();
        session.handler = Controller.getInstance();
        session.connect(Cmd.host, server.port());
        Phone.waitFor("key exchange", () -> session.encrypted);
        Service.getInstance().login("test", "123456", "2.1.1");
        Phone.waitFor("the characters", () -> Controller.charNames != null);
        Service.getInstance().selectChar("hiepsi");
        Phone.waitFor("the map", () -> TileMap.mapId == 1);
        return server;
    }

    /** Phone.waitFor with room for a task's map changes and pauses. */
    static void waitFor(String what, int seconds, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
