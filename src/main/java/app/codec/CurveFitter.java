package app.codec;

public final class CurveFitter extends Entity {
    private static int[] constants4;

    public final void update() {
        // leave a trail segment whose kind depends on the current path length
        if (pathLength > constants4[44]) {
            Segment round = new Segment(origin, anchor, constants4[8]);
            segments.addElement(round);
        } else if (pathLength > constants4[45] && pathLength <= constants4[44]) {
            Segment half = new Segment(origin, anchor, constants4[9]);
            segments.addElement(half);
        } else if (pathLength > constants4[46] && pathLength <= constants4[45]) {
            Segment square = new Segment(origin, anchor, constants4[25]);
            segments.addElement(square);
        } else if (pathLength > 0 && pathLength <= constants4[46]) {
            Segment line = new Segment(origin, anchor, constants4[4]);
            segments.addElement(line);
        }
        if (anchorSeg != null) {
            // home in on the middle of the target
            int dx = anchorSeg.posX - origin;
            int dy = anchorSeg.posY - (anchorSeg.height >> constants4[1]) - anchor;
            ticks += constants4[1];
            if ((Trig.abs(dx) >= constants4[24] || Trig.abs(dy) >= constants4[24])
                    && ticks <= constants4[47]) {
                int angle;
                // Steer only when the target is within constants4[3] of the heading or still
                // farther than constants4[48] away; comparing squared distances avoids a square
                // root.
                if (Math.abs((angle = Trig.atan2(dx, dy)) - heading) < constants4[3]
                        || dx * dx + dy * dy > constants4[48]) {
                    // turn towards the target by at most one step per update
                    if (Math.abs(angle - heading) < constants4[17]) {
                        heading = angle;
                    } else if (angle - heading >= 0 && angle - heading < constants4[49]
                            || angle - heading < constants4[50]) {
                        heading = Trig.normalizeAngle(heading + constants4[17]);
                    } else {
                        heading = Trig.normalizeAngle(heading - constants4[17]);
                    }
                }
                if (speed < constants4[51]) {
                    speed += constants4[52];
                }
                // The speed times the trig value is shifted right by constants4[13] bits to scale
                // the product back down.
                offsetX = speed * Trig.cos(heading) >> constants4[13];
                offsetY = speed * Trig.sin(heading) >> constants4[13];
                // The sum is shifted, not just offsetX, because + binds tighter than >>; each step
                // is (distance plus speed offset) scaled down by constants4[13] bits.
                int stepX = dx + offsetX >> constants4[13];
                origin += stepX;
                int stepY = dy + offsetY >> constants4[13];
                anchor += stepY;
                int direction = Trig.atan2(stepX, -stepY);
                // find the angle sector the movement direction falls into
                int bound = constants4[2];
                int found;
                while (true) {
                    // Stop one entry short, since each test reads table[bound + constants4[1]].
                    if (bound >= table.length - constants4[1]) {
                        found = constants4[2];
                        break;
                    }
                    if (direction >= table[bound] && direction <= table[bound + constants4[1]]) {
                        // A match at constants4[24] or later falls back to constants4[2], the same
                        // result as no match.
                        found = bound >= constants4[24] ? constants4[2] : bound;
                        break;
                    }
                    bound++;
                }
                index = found;
                frame = frames[index];
                transform = transforms[index];
            }
        }
        // When mode is neither 0 nor constants4[1], dx and dy stay at constants4[2].
        int dx = constants4[2];
        int dy = constants4[2];
        if (mode != 0) {
            if (mode == constants4[1]) {
                dx = destination.posX - origin;
                dy = destination.posY - constants4[13] - anchor;
                ticks += constants4[1];
                // Finish once close on both axes, or after constants4[47] ticks even if never
                // close.
                if (Trig.abs(dx) < constants4[24] && Trig.abs(dy) < constants4[24]
                        || ticks > constants4[47]) {
                    destination.reached = constants4[1] != 0;
                    // The entity is removed here and returns at once, so it moves no further.
                    Entity.active.removeElement(this);
                    return;
                }
            }
        } else {
            dx = anchorSeg.posX - origin;
            dy = anchorSeg.posY - constants4[13] - anchor;
            ticks += constants4[1];
            if (anchorSeg.state == constants4[9] || anchorSeg.state == constants4[16]) {
                // Each update closes 1/constants4[8] of the gap, and integer division truncates it
                // toward zero.
                origin += (anchorSeg.posX - origin) / constants4[8];
                anchor += (anchorSeg.posY - anchor) / constants4[8];
            }
            if (Trig.abs(dx) < constants4[24] && Trig.abs(dy) < constants4[24]
                    || ticks > constants4[47]) {
                anchorSeg.hit(damage, damageKind, source, effect);
                Entity.active.removeElement(this);
                return;
            }
        }
        int angle;
        if (Math.abs((angle = Trig.atan2(dx, dy)) - heading) < constants4[3]
                || dx * dx + dy * dy > constants4[48]) {
            if (Math.abs(angle - heading) < constants4[17]) {
                heading = angle;
            } else if (angle - heading >= 0 && angle - heading < constants4[49]
                    || angle - heading < constants4[50]) {
                heading = Trig.normalizeAngle(heading + constants4[17]);
            } else {
                heading = Trig.normalizeAngle(heading - constants4[17]);
            }
        }
        int stepX = dx + offsetX >> constants4[13];
        origin += stepX;
        int stepY = dy + offsetY >> constants4[13];
        anchor += stepY;
        for (int i = constants4[2]; i < segments.size(); i++) {
            Segment segment = (Segment) segments.elementAt(i);
            segment.update();
            if (segment.age > constants4[4]) {
                segments.removeElementAt(i);
            }
        }
    }
}
