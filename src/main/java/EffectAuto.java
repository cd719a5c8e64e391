import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectAuto extends EffectBase {
    private short effectId;
    private int baseOffset;
    private int step;
    private byte index = (byte) constants9[0];
    private boolean looping;
    private long expiresAt = 0L;
    private int kind;
    private int frame;
    private CachedImage holder;
    private static int[] constants9;
    private static Hashtable slots;
    private static Hashtable holders;
    private static Timeline[] effectSlots;

    private Timeline currentSlot() {
        return effectSlots[effectId];
    }

    /**
     * Layout: a byte frame count, and for each frame one skipped byte and four unsigned bytes.
     * Then a short piece count, and for each piece a byte entry count with that many (short,
     * short, byte frame index) entries. Last comes a short count of piece ids.
     */
    private static Timeline readSlot(byte[] data) {
        try {
            Timeline slot = new Timeline();
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            DataInputStream stream = new DataInputStream(input);
            slot.items = new EffectFrame[stream.readByte()];
            for (int i = constants9[0]; i < slot.items.length; i++) {
                slot.items[i] = new EffectFrame();
                stream.readByte();
                slot.items[i].first = stream.readUnsignedByte();
                slot.items[i].second = stream.readUnsignedByte();
                slot.items[i].third = stream.readUnsignedByte();
                slot.items[i].fourth = stream.readUnsignedByte();
            }
            slot.buffers = new EffectPiece[stream.readShort()];
            for (int i = constants9[0]; i < slot.buffers.length; i++) {
                slot.buffers[i] = new EffectPiece();
                byte count = stream.readByte();
                slot.buffers[i].lows = new short[count];
                slot.buffers[i].highs = new short[count];
                slot.buffers[i].flags = new byte[count];
                for (int j = constants9[0]; j < count; j++) {
                    slot.buffers[i].lows[j] = stream.readShort();
                    slot.buffers[i].highs[j] = stream.readShort();
                    byte flag = stream.readByte();
                    // Frame and piece indices are range-checked here so that play can index them
                    // without checks. Any bad index, a negative count or truncated data yields
                    // null.
                    if (flag < 0 || flag >= slot.items.length) {
                        return null;
                    }
                    slot.buffers[i].flags[j] = flag;
                }
            }
            short idCount = stream.readShort();
            slot.codes = new short[idCount];
            for (int i = constants9[0]; i < idCount; i++) {
                short pieceId = stream.readShort();
                if (pieceId < 0 || pieceId >= slot.buffers.length) {
                    return null;
                }
                slot.codes[i] = pieceId;
            }
            return slot;
        } catch (Exception e) {
            return null;
        }
    }

    public static void registerSlot(short id, byte[] data) {
        // Only a placeholder whose ids are still null is filled. If parsing fails the placeholder
        // stays, so update asks for the slot data again after 3 s.
        if (((Timeline) slots.get(String.valueOf(id))).codes == null) {
            new Timeline();
            Timeline slot = readSlot(data);
            if (slot != null) {
                slots.put(String.valueOf(id), slot);
            }
        }
    }

    /**
     * Values as computed: 0, 1, 20, 2, 24 and 1000. The index field's initializer reads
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
                // Slots are dropped 10 minutes after creation, whether or not they are in use.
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
                // update refreshes createdAt on every tick that reaches the frame step, so only
                // holders left unused for 60 s are dropped. createdAt also times image
                // re-requests.
                if (System.currentTimeMillis() - entry.timestamp > 60000L) {
                    holders.remove(key);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void initStatics() {
        initConstants();
        // With 20 entries, effectId must be 0..19.
        effectSlots = new Timeline[constants9[2]];
        holders = new Hashtable();
        slots = new Hashtable();
    }

    public final void paint(ScaledGraphics g) {
        if (holder != null && holder.image != null && currentSlot().codes != null) {
            EffectPiece piece = currentSlot().buffers[currentSlot().codes[frame]];
            for (int i = constants9[0]; i < piece.lows.length; i++) {
                Timeline slot = currentSlot();
                byte frameIndex = piece.flags[i];
                EffectFrame region = slot.items[frameIndex];
                if (kind > 0) {
                    g.drawRegion(holder.image, region.first, region.second, region.third, region.fourth,
                            constants9[0], baseOffset + piece.lows[i], step + piece.highs[i] - constants9[1], constants9[2]);
                } else {
                    // mirrored drawing, offsets taken from the other side
                    g.drawRegion(holder.image, region.first, region.second, region.third, region.fourth,
                            constants9[3], baseOffset - piece.lows[i], step + piece.highs[i] - constants9[1], constants9[4]);
                }
            }
            return;
        }
    }

    public final void update() {
        try {
            effectSlots[effectId] = (Timeline) slots.get(String.valueOf(effectId));
            if (effectSlots[effectId] == null) {
                effectSlots[effectId] = new Timeline();
                slots.put(String.valueOf(effectId), effectSlots[effectId]);
                currentSlot().elapsed = System.currentTimeMillis();
                // Code 1 requests slot data, code 0 requests the image. Repeats are throttled to
                // one per 3 s and one per 6 s respectively.
                Service.getInstance().requestEffectAuto((byte) constants9[1], effectId);
            } else if (currentSlot().codes == null && System.currentTimeMillis() - currentSlot().elapsed > 3000L) {
                // slot data still missing: ask again
                currentSlot().elapsed = System.currentTimeMillis();
                Service.getInstance().requestEffectAuto((byte) constants9[1], effectId);
            }
            if (currentSlot().codes != null) {
                holder = (CachedImage) holders.get(String.valueOf(effectId));
                if (holder == null) {
                    holder = new CachedImage();
                    holders.put(String.valueOf(effectId), holder);
                    // The key matches the one loadEffect saves under, so a stored image avoids a
                    // request.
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
            if (holder == null || holder.image == null || currentSlot().codes == null) {
                return;
            }
            // After a full pass, a timed effect repeats until expiresAt passes. Otherwise a
            // counted effect loses one from index per pass and is removed at 0, so a count of 0 or
            // 1 plays once. A negative count sets looping, which repeats indefinitely.
            frame += constants9[1];
            if (frame >= currentSlot().codes.length) {
                if (expiresAt != -1L) {
                    if (expiresAt - System.currentTimeMillis() <= 0L) {
                        first.removeElement(this);
                    } else {
                        frame = constants9[0];
                    }
                } else if (!looping) {
                    index -= constants9[1];
                    if (index <= 0) {
                        first.removeElement(this);
                    } else {
                        frame = constants9[0];
                    }
                } else {
                    frame = constants9[0];
                }
            }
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
        // The image is kept in memory either way, and persisted only in storeMode 0.
        if (Res.storeMode == 0) {
            Res.saveRecord(String.valueOf(new StringBuilder().append("effauto ").append(id)), data);
        }
    }

    static {
        Static.regClass(146);
        initStatics();
    }

    public static void createEffect(short id, int x, int y, byte count, short seconds, int kind) {
        EffectAuto effect;
        (effect = new EffectAuto()).effectId = id;
        effect.baseOffset = x;
        effect.step = y;
        effect.index = count;
        // A negative count means endless looping.
        if (effect.index < 0) {
            effect.looping = constants9[1] != 0;
        } else {
            effect.looping = constants9[0] != 0;
        }
        if (seconds > 0) {
            // The value is in milliseconds, for example 5 s becomes now + 5000. The largest short,
            // 32767, times 1000 still fits in an int.
            effect.expiresAt = System.currentTimeMillis() + seconds * constants9[5];
        } else {
            effect.expiresAt = -1L;
        }
        effect.kind = kind;
        first.addElement(effect);
    }
}
