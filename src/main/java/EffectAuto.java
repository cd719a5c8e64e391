/*
 * Plays short animated effects at fixed screen positions, each drawn from a parsed timeline of
 * image regions plus one shared image per effect id. createEffect adds an instance to the list
 * first. Each update call looks up the timeline and image for its id in the static slots and
 * holders tables, asks Service for whichever is missing, then advances the frame. registerSlot and
 * loadEffect take the replies and fill those tables, and paint draws only once both are present.
 * The static block runs initStatics before any instance exists, and the two purge methods drop
 * entries left idle too long.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectAuto extends EffectBase {
    /**
     * Used as a decimal string key into slots and holders and as a direct index into effectSlots,
     * so it must stay below constants9[2].
     */
    private short effectId;
    private int x;
    private int y;
    private byte repeats = (byte) constants9[0];
    private boolean looping;
    /**
     * -1 marks a counted effect; any other value is a wall-clock deadline in milliseconds, checked
     * only when a pass finishes.
     */
    private long expiresAt = 0L;
    /**
     * Positive values draw regions as stored; zero or negative mirrors the x offsets around x.
     */
    private int kind;
    /**
     * Indexes the timeline's pieceIds, which in turn select the piece drawn for this step.
     */
    private int frame;
    private CachedImage holder;
    private static int[] constants9;
    /**
     * Timelines keyed by effect id string; an entry whose pieceIds is null is a placeholder made
     * by update while its data is awaited.
     */
    private static Hashtable slots;
    private static Hashtable holders;
    /**
     * Per-id cache refreshed from slots on every update, so a placeholder replaced by registerSlot
     * is picked up on the next call.
     */
    private static Timeline[] effectSlots;

    private Timeline currentSlot() {
        return effectSlots[effectId];
    }

    /**
     * Parses a frame count and frame rectangles, then pieces listing offset and frame index
     * triples, then the sequence of piece ids; any index out of range rejects the whole timeline.
     */
    private static Timeline readSlot(byte[] data) {
        try {
            Timeline slot = new Timeline();
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            DataInputStream stream = new DataInputStream(input);
            slot.frames = new EffectFrame[stream.readByte()];
            for (int i = constants9[0]; i < slot.frames.length; i++) {
                slot.frames[i] = new EffectFrame();
                // Each frame record starts with one byte that is read and discarded.
                stream.readByte();
                slot.frames[i].x = stream.readUnsignedByte();
                slot.frames[i].y = stream.readUnsignedByte();
                slot.frames[i].width = stream.readUnsignedByte();
                slot.frames[i].height = stream.readUnsignedByte();
            }
            slot.pieces = new EffectPiece[stream.readShort()];
            for (int i = constants9[0]; i < slot.pieces.length; i++) {
                slot.pieces[i] = new EffectPiece();
                byte count = stream.readByte();
                slot.pieces[i].offsetsX = new short[count];
                slot.pieces[i].offsetsY = new short[count];
                slot.pieces[i].frameIndexes = new byte[count];
                for (int j = constants9[0]; j < count; j++) {
                    slot.pieces[i].offsetsX[j] = stream.readShort();
                    slot.pieces[i].offsetsY[j] = stream.readShort();
                    byte frameIndex = stream.readByte();
                    if (frameIndex < 0 || frameIndex >= slot.frames.length) {
                        return null;
                    }
                    slot.pieces[i].frameIndexes[j] = frameIndex;
                }
            }
            short idCount = stream.readShort();
            slot.pieceIds = new short[idCount];
            for (int i = constants9[0]; i < idCount; i++) {
                short pieceId = stream.readShort();
                if (pieceId < 0 || pieceId >= slot.pieces.length) {
                    return null;
                }
                slot.pieceIds[i] = pieceId;
            }
            return slot;
        } catch (Exception e) {
            return null;
        }
    }

    public static void registerSlot(short id, byte[] data) {
        // Only a placeholder with null pieceIds is replaced; if parsing fails it stays, and update
        // asks again after 3000 ms.
        if (((Timeline) slots.get(String.valueOf(id))).pieceIds == null) {
            new Timeline();
            Timeline slot = readSlot(data);
            if (slot != null) {
                slots.put(String.valueOf(id), slot);
            }
        }
    }

    /**
     * Values as computed: 0, 1, 20, 2, 24 and 1000. The repeats field's initializer reads
     * constants9[0], which is safe only because the static block runs this before any instance
     * exists.
     */
    private static void initConstants() {
        constants9 = new int[6];
        constants9[0] = (0x16 ^ 3) & ~(0x97 ^ 0x82);
        constants9[1] = 32 - 31;
        constants9[2] = 0x4b ^ 0x5f;
        constants9[3] = "  ".length();
        constants9[4] = 0x39 ^ 0x61 ^ (0x69 ^ 0x29);
        constants9[5] = -(~0x1ba2 & 0x7fb6) & (~0x1000 & 0x77fb);
    }

    public static void purgeStaleSlots() {
        try {
            Enumeration keys = slots.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                Timeline slot = (Timeline) slots.get(key);
                // Compares against startTime; Hashtable key enumerations tolerate the removal done
                // inside this loop.
                if (System.currentTimeMillis() - slot.startTime > 600000L) {
                    slots.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void purgeExpired() {
        try {
            Enumeration keys = holders.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                CachedImage entry = (CachedImage) holders.get(key);
                // update refreshes timestamp after every advance, so only images unused for over
                // 60000 ms are dropped.
                if (System.currentTimeMillis() - entry.timestamp > 60000L) {
                    holders.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void initStatics() {
        initConstants();
        effectSlots = new Timeline[constants9[2]];
        holders = new Hashtable();
        slots = new Hashtable();
    }

    public final void paint(ScaledGraphics g) {
        // Nothing is drawn until update has seen both the timeline data and the image.
        if (holder != null && holder.image != null && currentSlot().pieceIds != null) {
            EffectPiece piece = currentSlot().pieces[currentSlot().pieceIds[frame]];
            for (int i = constants9[0]; i < piece.offsetsX.length; i++) {
                Timeline slot = currentSlot();
                byte frameIndex = piece.frameIndexes[i];
                EffectFrame region = slot.frames[frameIndex];
                // The two branches differ in the transform and anchor arguments and in the sign of
                // the x offset.
                if (kind > 0) {
                    g.drawRegion(holder.image, region.x, region.y, region.width, region.height,
                            constants9[0], x + piece.offsetsX[i], y + piece.offsetsY[i] - constants9[1], constants9[2]);
                } else {
                    // mirrored drawing, offsets taken from the other side
                    g.drawRegion(holder.image, region.x, region.y, region.width, region.height,
                            constants9[3], x - piece.offsetsX[i], y + piece.offsetsY[i] - constants9[1], constants9[4]);
                }
            }
            return;
        }
    }

    public final void update() {
        try {
            // A missing entry leads to a placeholder plus one request with constants9[1]; a
            // placeholder still empty after 3000 ms is requested again.
            effectSlots[effectId] = (Timeline) slots.get(String.valueOf(effectId));
            if (effectSlots[effectId] == null) {
                effectSlots[effectId] = new Timeline();
                slots.put(String.valueOf(effectId), effectSlots[effectId]);
                currentSlot().requestedAt = System.currentTimeMillis();
                Service.getInstance().requestEffectAuto((byte) constants9[1], effectId);
            } else if (currentSlot().pieceIds == null && System.currentTimeMillis() - currentSlot().requestedAt > 3000L) {
                // slot data still missing: ask again
                currentSlot().requestedAt = System.currentTimeMillis();
                Service.getInstance().requestEffectAuto((byte) constants9[1], effectId);
            }
            if (currentSlot().pieceIds != null) {
                holder = (CachedImage) holders.get(String.valueOf(effectId));
                if (holder == null) {
                    holder = new CachedImage();
                    holders.put(String.valueOf(effectId), holder);
                    // The local record saved by loadEffect is tried first; only a null image
                    // triggers a request with constants9[0], repeated every 6000 ms while still
                    // absent.
                    holder.image = Game.createImage(Res.loadRecord(String.valueOf(new StringBuilder("effauto ").append(effectId))));
                    if (holder.image == null) {
                        holder.timestamp = System.currentTimeMillis();
                        Service.getInstance().requestEffectAuto((byte) constants9[0], effectId);
                    }
                } else if (holder.image == null && System.currentTimeMillis() - holder.timestamp > 6000L) {
                    holder.timestamp = System.currentTimeMillis();
                    Service.getInstance().requestEffectAuto((byte) constants9[0], effectId);
                }
            }
            if (holder == null || holder.image == null || currentSlot().pieceIds == null) {
                return;
            }
            // After a full pass, a timed effect repeats until expiresAt passes. Otherwise a
            // counted effect loses one from repeats per pass and is removed at 0, so a count of 0 or
            // 1 plays once. A negative count sets looping, which repeats indefinitely.
            frame += constants9[1];
            // Example: with four pieceIds, repeats 2 and no deadline, steps 0 to 3 play, frame
            // reaches 4, repeats drops to 1 and frame resets; the next pass drops it to 0 and the
            // effect is removed, giving two passes.
            if (frame >= currentSlot().pieceIds.length) {
                if (expiresAt != -1L) {
                    if (expiresAt - System.currentTimeMillis() <= 0L) {
                        first.removeElement(this);
                    } else {
                        frame = constants9[0];
                    }
                } else if (!looping) {
                    repeats -= constants9[1];
                    if (repeats <= 0) {
                        first.removeElement(this);
                    } else {
                        frame = constants9[0];
                    }
                } else {
                    frame = constants9[0];
                }
            }
            // Keeps purgeExpired from evicting an image that is still being animated.
            holder.timestamp = System.currentTimeMillis();
        } catch (Exception e) {
            System.out.println("Err update effauto:" + e.toString());
        }
    }

    public static void clears() {
    }

    public static void loadEffect(short id, byte[] data) {
        CachedImage entry;
        if ((entry = (CachedImage) holders.get(String.valueOf(id))) == null) {
            entry = new CachedImage();
            holders.put(String.valueOf(id), entry);
        }
        entry.image = Game.createImage(data);
        // Storing under the same "effauto <id>" name lets update load the image locally later
        // instead of requesting it.
        if (Res.storeMode == 0) {
            Res.saveRecord(String.valueOf(new StringBuilder().append("effauto ").append(id)), data);
        }
    }

    static {
        Static.regClass(146);
        // Must come before any createEffect call, since instance field initializers and every
        // method read constants9 and the tables.
        initStatics();
    }

    public static void createEffect(short id, int x, int y, byte count, short seconds, int kind) {
        EffectAuto effect;
        (effect = new EffectAuto()).effectId = id;
        effect.x = x;
        effect.y = y;
        effect.repeats = count;
        // A negative count means loop forever; the count itself is then never decremented.
        if (effect.repeats < 0) {
            effect.looping = constants9[1] != 0;
        } else {
            effect.looping = constants9[0] != 0;
        }
        if (seconds > 0) {
            // A positive seconds value makes the effect timed and overrides the count; for example
            // 5 seconds gives a deadline 5 × 1000 = 5000 ms after now.
            effect.expiresAt = System.currentTimeMillis() + seconds * constants9[5];
        } else {
            effect.expiresAt = -1L;
        }
        effect.kind = kind;
        first.addElement(effect);
    }
}
