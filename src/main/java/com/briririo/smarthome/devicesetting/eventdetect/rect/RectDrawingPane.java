/*
 * Lets the user place, select, drag and resize up to three coloured rectangles over a screen-sized
 * area. Committed rectangles live in shapes, while newObject holds the one under edit: either a
 * fresh rectangle from addNewObject(String) waiting for confirmNewObject, or a reference to a
 * stored one picked by a touch. A touch-down picks the target and the mode, each move applies the
 * finger's delta since the previous event through pointerMove, and lifting the finger normalises
 * the rectangle in pointerUp. onDraw paints the stored shapes first, then the edited one on top.
 * setColors must run before any shape is created because getColor reads the array, and initScreen
 * fixes the bounds and minimum size that new rectangles receive at construction.
 */
package com.briririo.smarthome.devicesetting.eventdetect.rect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.vlog.ViseLog;

import java.util.ArrayList;

public class RectDrawingPane extends View {
    /**
     * Caps the number of stored rectangles and bounds the palette index, so colors needs at least
     * this many entries.
     */
    private static final int MAX_COUNT = 3;
    /**
     * Palette read by getColor; it stays null until setColors is called.
     */
    private int[] colors;// 方框的颜色
    /**
     * Draw makes pointerMove resize by the touched handle, Move drags the whole rectangle;
     * pointerUp always returns to Draw.
     */
    private DrawingMode mode = DrawingMode.Draw;// 模式

    /**
     * Committed rectangles, drawn beneath newObject; getColor casts each entry to Rectangle.
     */
    private ArrayList<Shape> shapes = new ArrayList<>();
    /**
     * Rectangle under edit, or null; when picked by a touch it is the same instance as an entry in
     * shapes, so edits change the stored shape directly and it is painted twice per frame.
     */
    private Shape newObject;
    /**
     * Snapshot taken at pinch start; each pinch move scales a fresh copy of it, so the factor does
     * not compound.
     */
    private Shape preScaleShape;
    private double multitouchStartDist = 0;// 多指触控开始两指距离
    private float startRotateX, startRotateY;

    private float mStartX, mStartY;//触控起始坐标

    /**
     * Bounds used for clamping and placement; these defaults apply until initScreen runs.
     */
    private float mScreenWidth = 1920, mScreenHeight = 1080;
    private float mFullScreenWidth = 1920.0f, mFullScreenHeight = 1080.0f;
    /**
     * Minimum side enforced while resizing and in pointerUp; initScreen sets it to a quarter of
     * the screen height, e.g. 270 for a height of 1080.
     */
    private float mMinWidth = 150f;

    /**
     * Run after every touch-down and in cancelSelect, not on every setMode call.
     */
    Runnable onModeChange;

    public RectDrawingPane(Context context, Runnable onModeChange) {
        super(context);
        this.onModeChange = onModeChange;
    }

    /**
     * Rectangles already created keep the bounds and minimum passed to them at construction; only
     * later ones get the new values.
     */
    public void initScreen(float fullScreenWidth, float fullScreenHeight, float screenWidth, float screenHeight) {
        mFullScreenWidth = fullScreenWidth;
        mFullScreenHeight = fullScreenHeight;

        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;

        mMinWidth = screenHeight/4;
    }

    public void clear(){
        shapes.clear();
        newObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawObjects(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();//获取动作类型
        // For ACTION_MOVE the action index is 0, so only the first finger's position is followed.
        int pointerIndex = event.getActionIndex();//获取触点索引
        float x = event.getX(pointerIndex);//获取触点x坐标
        float y = event.getY(pointerIndex);//获取触点y坐标
        // Every event, including one from a second finger, goes through the single-finger path.
        proccessSingleAction(action,x,y);

        invalidate();//强制要求展示区域重新绘制
        // Returning true consumes ACTION_DOWN, which Android requires for the rest of the gesture
        // to be delivered here.
        return true;
    }

    //单指触控
    private void proccessSingleAction(int action,float x, float y){
        switch (action)
        {
            //单点触摸按下动作
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                ViseLog.i("ACTION_DOWN");

                //未编辑的范围
                if (checkFocusInShapes(x, y)) {
                    // A handle other than CENTER resizes in Draw mode; touching the centre drags
                    // in Move mode.
                    if (newObject.touchMode() != TopMode.CENTER) {
                        setMode(DrawingMode.Draw);
                    } else {
                        setMode(DrawingMode.Move);
                    }
                } else {
                    // A touch outside every shape drops the selection, and pointerMove then does
                    // nothing until a later touch-down hits a shape.
                    newObject = null;
                }
                if(onModeChange != null) {
                    onModeChange.run();
                }
                break;
            //单点触摸离开动作
            case MotionEvent.ACTION_UP:
                ViseLog.i("ACTION_UP");
                pointerUp(x, y);
                break;
            // A lifted finger ends the edit just as a full release does; the mode falls back to
            // Draw, so a remaining finger keeps changing the rectangle only when touchMode() names
            // an edge or corner handle.
            case MotionEvent.ACTION_POINTER_UP:
                ViseLog.i("ACTION_POINTER_UP");
                pointerUp(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                ViseLog.i("ACTION_CANCEL");
                pointerUp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                ViseLog.i("ACTION_MOVE");
                pointerMove(x, y);
                // Advancing the start point makes each move apply only the delta since the
                // previous event; without it the whole offset from touch-down would be added again
                // on every event.
                mStartX = x;
                mStartY = y;
                break;
        }
    }

    //多指触控
    private void proccessMultiAction(MotionEvent event, int action,float x, float y){
        // The mode is set before the switch, so the Scale checks below always pass.
        setMode(DrawingMode.Scale);
        switch (action)
        {
            //多点触摸按下动作
            case MotionEvent.ACTION_POINTER_DOWN:
                if (newObject != null && mode == DrawingMode.Scale) {
                    // The snapshot and starting finger distance must be taken together, since each
                    // later move divides by that distance.
                    preScaleShape = newObject.deepCopy();
                    multitouchStartDist = getMultitouchDist(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                pointerUp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (preScaleShape != null && mode == DrawingMode.Scale) {
                    pointerMultitouchMove(event);// 执行多点触碰
                }
                break;
        }
    }

    //检测的坐标是否是已经暂存的对象,并选择当前暂存对象
    private boolean checkFocusInShapes(float x,float y) {
        // The current selection is tested first, so it wins over stored shapes that overlap it.
        if (newObject != null && newObject.isOnTouchCenter(x, y)) { // 是否在当前选中的
            ViseLog.i("点击了当前选中的");
            return true;
        } else {
            // The first stored shape hit becomes the selection; shapes before it lose focus, while
            // shapes after it keep their focus flag.
            for (Shape shape : shapes) {//检测的坐标是否是已经暂存的对象
                if (shape.isOnTouchCenter(x, y)) {
                    newObject = shape; // 选中一個区域
                    shape.setFocus(true);
                    ViseLog.i("点击了选中已存在的");
                    return true;
                }else {
                    shape.setFocus(false);
                }
            }
        }
        return false;
    }

    /**
     * 多指触碰
     */
    void pointerMultitouchMove(MotionEvent event) {//多点触摸
        //多点触碰方法
        double scale = getMultitouchDist(event) / multitouchStartDist;
        // Fingers that start 200 apart and are now 300 apart give 1.5, applied to a fresh copy of
        // the pre-pinch shape.
        Shape shape = preScaleShape.deepCopy();
        shape.scale(scale);
        newObject = shape;
    }

    /**
     * 两指间距
     */
    static double getMultitouchDist(MotionEvent event) {
        // Needs at least two pointers in the event; e.g. dx 3 and dy 4 give a distance of 5.
        float dx = Math.abs(event.getX(0) - event.getX(1));
        float dy = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    }

    void pointerDown(float x, float y) {
        // Only Move mode forwards the point to pointerMove.
        if (mode == DrawingMode.Move) {
            pointerMove(x, y);
        }
    }

    void pointerMove(float x, float y) {
        if (newObject == null) {
            return;
        }

        // Assumes the edited shape is a Rectangle.
        Rectangle rect = (Rectangle)newObject;

        // Clamping runs before the swap below, and each clamp moves only one coordinate, so a
        // rectangle dragged past an edge is trimmed rather than pushed back inside.
        if (rect.x1 < 0) {
            rect.x1 = 0;
        }
        if (rect.x2 > mScreenWidth) {
            rect.x2 = mScreenWidth;
        }

        if (rect.y1 < 0) {
            rect.y1 = 0;
        }
        if (rect.y2 > mScreenHeight) {
            rect.y2 = mScreenHeight;
        }

        if (rect.y1 > rect.y2) {
            float temp = rect.y1;
            rect.y1 = rect.y2;
            rect.y2 = temp;
        }

        if (rect.x1 > rect.x2) {
            float temp = rect.x1;
            rect.x1 = rect.x2;
            rect.x2 = temp;
        }

        if (mode == DrawingMode.Draw) {
            ViseLog.e("====> draw mode, rect.x1:" + rect.x1 + " rect.x2:" +rect.x2+" " +
                    "rect.x2 - rect.x1 " + (rect.x2- rect.x1));
            ViseLog.e("====> draw mode, rect.y1:" + rect.y1 + " rect.y2:" +rect.y2+" " +
                    "rect.y2 - rect.y1 " + (rect.y2- rect.y1));
            ViseLog.e("====> mMinWidth:" + mMinWidth +" mScreenWidth:" + mScreenWidth + " mScreenHeight:" +mScreenHeight + " DrawingMode.Draw: "+ DrawingMode.Draw);
                    // A handle edge moves only while the rectangle is at least mMinWidth on that
                    // axis and the finger stays on screen and at least mMinWidth from the opposite
                    // edge. E.g. with mMinWidth 270 and x1 100, RIGHT_CENTER follows the finger
                    // only for x between 370 and the screen width.
                    switch (rect.touchMode()) {
                        //调节化启边框宽度大小居中
                        case RIGHT_CENTER:
                            if((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x2 <= mScreenWidth &&
                                    x <= mScreenWidth &&
                                    rect.x1 + mMinWidth <= x) {
                                rect.x2 += (x - mStartX);
                            }
                            break;
                        //调节化启边框宽高大小居下
                        case RIGHT_BOTTOM:
                            if ((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x2 <= mScreenWidth &&
                                    x <= mScreenWidth &&
                                    rect.x1 + mMinWidth <= x) {
                                rect.x2 += (x - mStartX);
                            }
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y2 <= mScreenHeight &&
                                    y <= mScreenHeight &&
                                    rect.y1 + mMinWidth <= y) {
                                rect.y2 += (y - mStartY);
                            }
                            break;
                        //调节化启边框宽高大小居上
                        case RIGHT_TOP:
                            if ((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x2 <= mScreenWidth &&
                                    x <= mScreenWidth &&
                                    rect.x1 + mMinWidth <= x) {
                                rect.x2 += (x - mStartX);
                            }
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y1 >= 0 && y >= 0 &&
                                    y <= rect.y2 - mMinWidth) {
                                rect.y1 += (y - mStartY);
                            }

                            break;
                        //调节化启边框宽度大小居中
                        case LEFT_CENTER:
                            if ((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x1 >= 0 &&
                                    x >= 0 &&
                                    x <= rect.x2 - mMinWidth) {
                                rect.x1 += (x - mStartX);
                            }
                            break;
                        //调节化启边框宽高大小居下
                        case LEFT_BOTTOM:
                            // This horizontal check uses only the width and a strictly positive
                            // x1, with no bound on the finger position.
                            if ((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x1 > 0) {
                                rect.x1 += (x - mStartX);
                            }
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y2 <= mScreenHeight &&
                                    y <= mScreenHeight &&
                                    rect.y1 + mMinWidth <= y) {
                                rect.y2 += (y - mStartY);
                            }
                            break;
                        //调节化启边框宽高大小居上
                        case LEFT_TOP:
                            if ((rect.x2 - rect.x1) >= mMinWidth &&
                                    rect.x1 > 0 &&
                                    x >= 0 &&
                                    x <= rect.x2 - mMinWidth) {
                                rect.x1 += (x - mStartX);
                            }
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y1 >= 0 &&
                                    y >= 0 &&
                                    y <= rect.y2 - mMinWidth) {
                                rect.y1 += (y - mStartY);
                            }
                            break;
                        case TOP_CENTER:
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y1 >= 0 && y >= 0 &&
                                    y <= rect.y2 - mMinWidth) {
                                rect.y1 += (y - mStartY);
                            }
                            break;
                        case BOTTOM_CENTER:
                            if ((rect.y2 - rect.y1) >= mMinWidth &&
                                    rect.y2 <= mScreenHeight &&
                                    y <= mScreenHeight &&
                                    rect.y1 + mMinWidth <= y) {
                                rect.y2 += (y - mStartY);
                            }
                            break;
                    }

        }

        if (mode == DrawingMode.Move) {
            ViseLog.i(" =====> x:" + x + " y:" + y+ " rect.x1：" + rect.x1 + " rect.x2: " + rect.x2 + " mScreenWidth : " + mScreenWidth);
            ViseLog.i(" =====> x:" + x + " y:" + y+ " rect.y1：" + rect.y1 + " rect.y2: " + rect.y2 + " mScreenHeight : " + mScreenHeight);
            // 只有在水平范围内时才移动
            if (rect.x1 >= 0 && rect.x2 <= mScreenWidth) {
                newObject.move(x - mStartX, y - mStartY);
            }
        }
    }

    void pointerUp(float x, float y) {
        //1.如果上下填反，对齐
        if(newObject != null ) {
            Rectangle rect = (Rectangle)newObject;
            // Rights a rectangle whose edges crossed during the drag.
            if (rect.y2 <  rect.y1) {
                float temp = rect.y2;
                rect.y2 = rect.y1;
                rect.y1 = temp;
            }

            if (rect.x2 <  rect.x1) {
                float temp = rect.x2;
                rect.x2 = rect.x1;
                rect.x1 = temp;
            }

            // Keeps the top edge out of the upper third: with height 1080 the limit is 360, so y1
            // 100 and y2 400 become 360 and 660.
            if (rect.y1 < mScreenHeight/3) {
                float distance = mScreenHeight/3-rect.y1;
                rect.y1 += distance;
                rect.y2 += distance;

                if (rect.y2 > mScreenHeight) {
                    rect.y2 = mScreenHeight;
                }
            }

            //高度小于最小宽度
            if (Math.abs(rect.y2 - rect.y1) < mMinWidth) {// ※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※ 最小宽度
                // Growth goes downward from y1, so the bottom may end up past the screen height.
                if (rect.y2 > rect.y1) {
                    rect.y2 = rect.y1 + mMinWidth;
                }
            }

            //宽度小于最小宽度
            if (Math.abs(rect.x2 - rect.x1) < mMinWidth) {// ※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※※ 最小宽度
                // Growth goes rightward from x1, with no clamp to the screen width.
                if (rect.x2 > rect.x1) {
                    rect.x2 = rect.x1 + mMinWidth;
                } else {
                    rect.x1 = rect.x2 + mMinWidth;

                }
            }

        }
        // The rectangle stays in newObject until confirmNewObject, cancelNewObject or cancelSelect
        // releases it.
        setMode(DrawingMode.Draw);
    }

    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        // Color.TRANSPARENT has zero alpha, so this outline does not show over the view.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        canvas.drawRect(0, 0, mScreenWidth, mScreenHeight, paint);
    }

    void drawObjects(Canvas canvas) {
        // Stored shapes come first, so the edited rectangle is painted over them.
        for (Shape s : shapes) {
            drawObject(canvas, s);
        }
        if (newObject != null) {
            drawObject(canvas, newObject);
        }
    }

    void drawObject(Canvas canvas, Shape s) {
        float rotation = (float)s.getRotation();
        float centreX  = s.getCentreX();
        float centreY  = s.getCentreY();

        // Rotates about the shape's centre for this one draw and then rotates back, so the next
        // shape starts from the unrotated canvas.
        canvas.rotate(rotation, centreX, centreY);
        s.draw(canvas);
        canvas.rotate(-rotation, centreX, centreY);

    }

    Paint getPaint(int index) {
        //颜色
        if (index < 0) {
            index = 0;
        }
        if (index >= MAX_COUNT) {
            index = MAX_COUNT - 1;
        }

        int color = getColor(index);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(6);
        return paint;
    }

    public DrawingMode getMode() {
        return mode;
    }

    public void setMode(DrawingMode mode) {
        this.mode = mode;
    }

    public void addNewObject(float sx, float sy, float ex, float ey, String name, boolean isDrawing) {
        // At the cap the call is ignored apart from a log line.
        if (shapes.size() >= MAX_COUNT) {
            ViseLog.i("已达到最大数量");
            return;
        }
        // The palette slot follows the number of stored shapes, adjusted by getColor when that
        // colour is already used.
        Rectangle ro = new Rectangle(sx, sy, ex, ey, mMinWidth, 0, getPaint(shapes.size()), name);
        ro.initScreen(mScreenWidth, mScreenHeight);
        newObject = ro;
        // The rectangle goes straight into shapes with the given focus flag, and newObject is
        // cleared, so nothing stays selected.
        newObject.setFocus(isDrawing);
        shapes.add(newObject);
        newObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    public void addNewObject(String name) {
        if (shapes.size() >= MAX_COUNT) {
            ViseLog.i("已达到最大数量");
            return;
        }

        // Centres a square of side mMinWidth horizontally and at five eighths of the height: on
        // 1920 by 1080 with a minimum of 270, x runs 825 to 1095 and y runs 540 to 810.
        float halfMinWidth = mMinWidth/2;
        float sx = mScreenWidth / 2 - halfMinWidth;
        float ex = mScreenWidth / 2 + halfMinWidth;
        float sy = mScreenHeight*5/8-halfMinWidth;
        float ey = mScreenHeight*5/8+halfMinWidth;

        for(Shape shape : shapes) {
            shape.setFocus(false);
        }
        // Not added to shapes; confirmNewObject commits it and cancelNewObject discards it.
        Rectangle ro = new Rectangle(sx, sy, ex, ey, mMinWidth, 0, getPaint(shapes.size()), name);
        ro.initScreen(mScreenWidth, mScreenHeight);
        newObject = ro;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    /**
     * 取消新增或者编辑
     */
    public void cancelNewObject() {
            // When the selection is a stored shape, cancelling removes it from shapes; the match
            // uses Shape.equals.
            for(Shape shape : shapes) {//清除已存在的
                if (shape.equals(newObject)) {
                    shapes.remove(shape);
                    break;
                }
            }
        newObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    /**
     * 确认新增或者编辑
     */
    public void confirmNewObject(String name) {
        if (newObject == null) {
            return;
        }
        boolean isEdit = false;
        // The loop stops at the match, so stored shapes after it keep their focus flag.
        for(Shape shape : shapes) {
            shape.setFocus(false);
            if (shape.equals(newObject)) {
                isEdit = true;
                break;
            }
        }
        // For an edit the stored instance already carries the changes, and name is not applied.
        if(!isEdit) {
            newObject.setFocus(false);
            ((Rectangle)newObject).setName(name);
            shapes.add(newObject);
        }
        newObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    // 颜色已被使用时退回第一个颜色
    private int getColor(int index) {
        int count = 0;
        // Only stored shapes count as using a colour; an uncommitted newObject does not.
        int color = colors[index];
        do {
            boolean isTaken = false;//已经存在了
            for(Shape shape : shapes) {
                Rectangle rect = (Rectangle)shape;
                if(rect.getFillPaint().getColor() == colors[index]) {
                    isTaken = true;
                    break;
                }
            }

            color = colors[index];

            // A colour already in use sends the search back to slot 0. E.g. with colors[0] and
            // colors[1] stored, index 1 is taken, index 0 is then taken too, and after three
            // passes colors[0] is returned anyway.
            if (isTaken) {
                index = 0;
            } else {
                break;
            }
            count ++;
        } while (count < MAX_COUNT) ;

        return color;
    }

    public void cancelSelect() {
        //未编辑的范围
        newObject = null;
        setMode(DrawingMode.Draw);
        if(onModeChange != null) {
            onModeChange.run();
        }

        for(int i = 0; i < shapes.size() ; i++ ) {
            Shape shape = shapes.get(i);
            // Every stored shape loses focus, unlike the partial clears in checkFocusInShapes and
            // confirmNewObject.
            shape.setFocus(false);
        }
        invalidate();
    }

    /**
     * 获取当前暂存的对象
     */
    public Shape currentNewObject() {
        return newObject;
    }

    /**
     * 是否处于编辑状态
     */
    public Boolean isEditMode() {
        // Also true when a stored shape is merely selected by touch, not only for an unconfirmed
        // new rectangle.
        return (newObject != null);
    }

    /**
     * 初始化颜色
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * 获取画图中的区域列表
     */
    public ArrayList<Shape> getShapes() {
        // Returns the live list, so a caller's changes alter what the pane stores and draws.
        return shapes;
    }

}
