/*
 * Wraps a MIDP Graphics so callers draw in logical units: each position and size passed to the
 * clipping, translation and drawing methods is multiplied by the shared static scale before it
 * reaches the wrapped Graphics. The unit getters divide device values back by scale. Scale is set
 * once in the static initializer, so it is ready before any instance exists, while graphics must
 * be assigned before drawing.
 */
package app.codec3;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics{
private static int[]constants7;
/**
 * Shared by all instances; if it were zero, the unit getters would throw ArithmeticException.
 */
public static int scale;
public Graphics graphics;
/**
 * Integer division truncates, so with scale 2 an image 101 pixels wide gives 50 units.
 */
public static int getImageWidthUnits(Image img){
return img.getWidth()/scale;
}
public static int getImageHeightUnits(Image img){
return img.getHeight()/scale;
}
/**
 * Leaves graphics null, so it must be assigned before any drawing call.
 */
public ScaledGraphics(){
}
public ScaledGraphics(Graphics g){
this.graphics = g;
}
public final void translate(int x,int y){
x *= scale;
y *= scale;
graphics.translate(x, y);
}
/**
 * Truncates any device offset that is not a multiple of scale.
 */
public final int getTranslateYUnits(){
return graphics.getTranslateY()/scale;
}
public final int getTranslateXUnits(){
return graphics.getTranslateX()/scale;
}
public final void setClip(int x,int y,int width,int height){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
graphics.setClip(x, y, width, height);
}
/**
 * Colors are not geometry, so they pass through unscaled.
 */
public final void setColor(int RGB){
graphics.setColor(RGB);
}
public final void drawLine(int x1,int y1,int x2,int y2){
x1 *= scale;
y1 *= scale;
x2 *= scale;
y2 *= scale;
graphics.drawLine(x1, y1, x2, y2);
}
// The angle arguments are ignored; the arc always uses the fixed angles from constants7.
public final void drawArc(int x,int y,int width,int height,int startAngle,int arcAngle){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
startAngle = constants7[1]*scale;
arcAngle = constants7[2]*scale;
graphics.drawArc(x, y, width, height, startAngle, arcAngle);
}
public final void drawRect(int x,int y,int width,int height){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
graphics.drawRect(x, y, width, height);
}
public final void fillRect(int x,int y,int width,int height){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
graphics.fillRect(x, y, width, height);
}
public final void drawRoundRect(int x,int y,int width,int height,int arcWidth,int arcHeight){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
arcWidth *= scale;
arcHeight *= scale;
graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
}
public final void fillRoundRect(int x,int y,int width,int height,int arcWidth,int arcHeight){
x *= scale;
y *= scale;
width *= scale;
height *= scale;
arcWidth *= scale;
arcHeight *= scale;
graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
}
public final void drawRegion(Image src,int x_src,int y_src,int width,int height,int transform,int x_dest,int y_dest,int anchor){
// Both source and destination are scaled, so the source region is given in image units. Any
// exception from the wrapped call is printed and swallowed, so drawing continues.
try{
x_dest *= scale;
y_dest *= scale;
x_src *= scale;
y_src *= scale;
width *= scale;
height *= scale;
graphics.drawRegion(src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
}catch(Exception e){
e.printStackTrace();
}
}
/**
 * Only the anchor point is scaled; the image keeps its own pixel size.
 */
public final void drawImage(Image img,int x,int y,int anchor){
x *= scale;
y *= scale;
graphics.drawImage(img, x, y, anchor);
}
static{
Static.regClass(36);
cinitclone();
}
/**
 * initConstants must run first because scale is read from constants7.
 */
public static void cinitclone(){
initConstants();
scale = constants7[0];
}
// Holds 1, 0 and 360.
private static void initConstants(){
constants7 = new int[3];
constants7[0] = " ".length();
constants7[1] = (137+127-248+149^79+33-11+46)&(59+72-88+135^129+108-231+126^-" ".length());
constants7[2] = ~0X5c15&0X5d7d;
}
public static void clears(){
}
}
