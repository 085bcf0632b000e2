/*
 * Draws a 3x3 grid of node bitmaps and turns a finger drag across it into a string of node
 * indices. onTouchEvent hit-tests with findPointAt, marks each newly touched node as state 1 and
 * appends it to selectedPoints. onDraw chains drawConnector between consecutive selected nodes,
 * plus a segment to the finger while it is between nodes. On lift, a trace of four or more nodes
 * is joined into settedPassword before the listener runs, and reset clears the selection. The grid
 * is built on the first onDraw from the view width, so hit-testing finds nothing before that draw.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briladex.briladex.R;
import com.briladex.briladex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PatternUnlockView extends View{
	private PatternPoint[][] points;
	private List<PatternPoint> selectedPoints;
	private int viewSize;
	private float nodeRadius;
	private Paint paint;
	private float nodeSize;
	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;
	private Bitmap lineBitmap;
	private Bitmap arrowBitmap;
	private boolean initialized = false;
	private PaintFlagsDrawFilter drawFilter;
	private boolean isTouching;
	private Matrix scaleMatrix;
	private Matrix lineMatrix;
	private CompleteListener completeListener;
	/**
	 * Indices of the traced nodes in touch order, one digit each; for example top row left to
	 * right, then the centre, gives "0124".
	 */
	private String settedPassword;
	/**
	 * Reused scratch point whose x and y are overwritten with the finger position so drawConnector
	 * can draw the tail to it.
	 */
	private PatternPoint tempPoint;
	private boolean isDrawingTail;
	private float tailX;
	private float tailY;
	private boolean isTouchUp;
	private PatternPoint currentPoint;
	
	public PatternUnlockView(Context context) {
		super(context);
		init();
	}

	public PatternUnlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// These flags describe only the current event, so they are cleared first and onDraw sees
		// just this event's tail and lift state.
		currentPoint = null;
		isTouchUp = false;
		isDrawingTail = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentPoint = findPointAt(x, y);
			if (currentPoint != null) {
				isTouching = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (isTouching) {
				currentPoint = findPointAt(x, y);
				if (currentPoint == null) {
					isDrawingTail = true;
					tailX = x;
					tailY = y;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			isTouching = false;
			isTouchUp = true;
			break;
		}

		if (!isTouchUp) {
			if (isTouching && currentPoint != null) {
				// A node already in the trace is never added twice; passing back over an earlier
				// node only draws the tail to the finger.
				if (selectedPoints.contains(currentPoint)) {
					if (selectedPoints.size() > 2)
					{
						PatternPoint last = selectedPoints.get(selectedPoints
								.size() - 1);
						if (last.index != currentPoint.index) {
							isDrawingTail = true;
							tailX = x;
							tailY = y;
						}
					}
				} else {
					// 1 = pressed
					currentPoint.state = 1;
					selectedPoints.add(currentPoint);
				}
			}
		}
		if (isTouchUp) {
			// A single tapped node is cleared silently, while two or three nodes are cleared with
			// a toast, so only traces of four or more reach the listener.
			if (selectedPoints.size() == 1) {
				reset();
			} else if (selectedPoints.size() > 0 && selectedPoints.size() < 4) {
				reset();
				ToastUtil.show(getContext(), "密码长度不能小于4位");
			} else if ((completeListener != null)
					&& (selectedPoints.size() >= 4)) {
				// Digits are the row-major indices set in onDraw, so row r, column c contributes
				// r*3+c.
				StringBuilder indexYinArray = new StringBuilder();
				for (PatternPoint p : selectedPoints) {
					indexYinArray.append(p.index);
				}
				settedPassword = indexYinArray.toString();
				completeListener.onComplete();
				// The 300 ms pause keeps the completed trace on screen before reset clears it.
				SystemClock.sleep(300);
				reset();
			}
		}
		postInvalidate();
		return true;
	}
	private PatternPoint findPointAt(float x, float y) {
		for (int i = 0; i < points.length; i++) {
			for (int j = 0; j < points[i].length; j++) {
				PatternPoint p = points[i][j];
				boolean hit = false;
				if (p != null) {
					// A hit means the touch lies strictly inside a node's circle; the first match
					// in row-major order is returned. Before the first draw the entries are null
					// and none match.
					if (Math.sqrt((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y)) < (nodeSize / 2)) {
						hit = true;
					}
				}
				if (hit) {
					return p;
				}
			}
		}
		return null;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (!initialized) {
			viewSize = getWidth();
			// Integer arithmetic: a width of 900 gives 200, so three nodes take two thirds of the
			// width.
			nodeSize = viewSize * 2 / 9;

			// Scales every node bitmap, and the arrow, by the same factor so the node image ends
			// up nodeSize wide.
			float scale = nodeSize * 1.0f / normalBitmap.getWidth();
			scaleMatrix.postScale(scale, scale);
			normalBitmap = Bitmap.createBitmap(normalBitmap, 0, 0,
					normalBitmap.getWidth(), normalBitmap.getHeight(), scaleMatrix, true);
			selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0,
					selectedBitmap.getWidth(), selectedBitmap.getHeight(), scaleMatrix, true);
			arrowBitmap = Bitmap.createBitmap(arrowBitmap, 0, 0,
					arrowBitmap.getWidth(), arrowBitmap.getHeight(), scaleMatrix, true);

			// Re-read after scaling because createBitmap rounds the size, and nodeRadius must
			// match the bitmap actually drawn.
			nodeSize = normalBitmap.getWidth();
			nodeRadius = nodeSize / 2;
			System.out.println("tracer------------------r = " + nodeRadius);

			// Only the width is used, so rows are spaced over the width too; with width 900 and
			// radius 100 the centres sit at 100, 450 and 800 on both axes.
			points[0][0] = new PatternPoint(this, nodeRadius, nodeRadius);
			points[0][1] = new PatternPoint(this, viewSize / 2, nodeRadius);
			points[0][2] = new PatternPoint(this, viewSize - nodeRadius, nodeRadius);
		    points[1][0] = new PatternPoint(this, nodeRadius, viewSize / 2);
			points[1][1] = new PatternPoint(this, viewSize / 2, viewSize / 2);
			points[1][2] = new PatternPoint(this, viewSize - nodeRadius, viewSize / 2);
			points[2][0] = new PatternPoint(this, nodeRadius, viewSize - nodeRadius);
			points[2][1] = new PatternPoint(this, viewSize / 2, viewSize - nodeRadius);
			points[2][2] = new PatternPoint(this, viewSize - nodeRadius, viewSize - nodeRadius);

			// Row-major numbering 0 to 8, the same mapping setMiniStatus uses.
			int i = 0;
			for (PatternPoint[] arr : points) {
				for (PatternPoint p : arr) {
					p.index = i++;
				}
			}

			initialized = true;
		}
		canvas.setDrawFilter(drawFilter);
		// Connectors are drawn before the nodes so the node bitmaps cover the line ends.
		if (selectedPoints.size() > 0) {
			PatternPoint tmpPoint = selectedPoints.get(0);
			for (int i = 1; i < selectedPoints.size(); i++) {
				PatternPoint p = selectedPoints.get(i);
				drawConnector(canvas, tmpPoint, p);
				tmpPoint = p;
			}
			if (isDrawingTail) {
				tempPoint.x = tailX;
				tempPoint.y = tailY;
				drawConnector(canvas, tmpPoint, tempPoint);
			}
		}
		for (int i = 0; i < points.length; i++) {
			for (int j = 0; j < points[i].length; j++) {
				PatternPoint p = points[i][j];
				// State 1 shows the selected image, state 2 shows no node, and any other value
				// shows the normal image.
				if (p.state == 1) {
					canvas.drawBitmap(selectedBitmap, p.x - nodeRadius, p.y - nodeRadius, paint);
				} else if (p.state == 2) {
					// state 2 draws no node bitmap
				} else {
					canvas.drawBitmap(normalBitmap, p.x - nodeRadius, p.y - nodeRadius, paint);
				}
			}
		}
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}
	public String getSettedPassword() {
		return settedPassword;
	}
	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		points = new PatternPoint[3][3];
		selectedPoints = new ArrayList<PatternPoint>();
		tempPoint = new PatternPoint(this);
		scaleMatrix = new Matrix();
		lineMatrix = new Matrix();
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		Resources res = getResources();
		normalBitmap = BitmapFactory.decodeResource(res, R.drawable.pattern_normal);
		selectedBitmap = BitmapFactory.decodeResource(res, R.drawable.pattern_selected);

		lineBitmap = BitmapFactory.decodeResource(res, R.drawable.pattern_line);
		arrowBitmap = BitmapFactory.decodeResource(res, R.drawable.pattern_arrow);

	}
	private void drawConnector(Canvas canvas, PatternPoint a, PatternPoint b) {
		// The angle is measured clockwise from the positive x axis because screen y grows
		// downward; for a at (100,100) and b at (450,450), atan2(350,350) gives 45 degrees and the
		// length is about 495.
		float degree = 0, length = (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
		if (a.x == b.x) {
			if (a.y > b.y) {
				degree = 270;
			} else if (a.y < b.y) {
				degree = 90;
			}
		} else if (a.y == b.y) {
			if (a.x > b.x) {
				degree = 180;
			} else if (a.x < b.x) {
				degree = 0;
			}
		} else {
			if (b.x > a.x) {
				if (b.y > a.y) {
					degree = (float) Math.toDegrees((Math.atan2(Math.abs(b.y - a.y), Math.abs(b.x - a.x))));
				} else if (b.y < a.y) {
					degree = 360 - (float) Math.toDegrees(Math.atan2(Math.abs(b.y - a.y), Math.abs(b.x - a.x)));
				}
			} else if (b.x < a.x) {
				if (b.y > a.y) {
					// With b left of and below a, the angle from the downward axis is added to 90,
					// placing the result between 90 and 180.
					degree = 90 + (float) Math.toDegrees(Math.atan2(Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
				} else if (b.y < a.y) {
					degree = 270 - (float) Math.toDegrees(Math.atan2(Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
				}
			}
		}
		// Rotating about a makes the segment lie along the positive x axis, so the line and arrow
		// can be placed without further trigonometry.
		canvas.rotate(degree, a.x, a.y);
		// The line image is stretched to the length minus the arrow width, leaving room for the
		// arrow at b's end.
		lineMatrix.setScale((length - arrowBitmap.getWidth()) / (lineBitmap.getWidth()), 1.0f);
		lineMatrix.postTranslate(a.x, a.y - lineBitmap.getHeight() / 2f);
		canvas.drawBitmap(lineBitmap, lineMatrix, paint);
		canvas.drawBitmap(arrowBitmap, a.x + length - arrowBitmap.getWidth(),
				a.y - lineBitmap.getHeight() / 2f, paint);
		// Undoes the rotation so later connectors and node bitmaps are drawn in the unrotated
		// frame.
		canvas.rotate(-degree, a.x, a.y);
	}
	private void reset() {
		// Only nodes in the trace are returned to state 0.
		for (PatternPoint p : selectedPoints) {
			// 0 = normal
			p.state = 0;
		}
		selectedPoints.clear();
	}
	/**
	 * Every node is reset to state 0 before the string's nodes are set to 1. The grid is created
	 * in onDraw, so this needs a completed first draw.
	 */
	public void setMiniStatus(String indexYinStr) {
		for (PatternPoint[] pointArrays : points) {
			for (PatternPoint point : pointArrays) {
				point.state = 0;
			}
		}
		for (int i = 0; i < indexYinStr.length(); i++) {
			// Each character must be a decimal digit, or parseInt throws NumberFormatException; a
			// 9 matches no case and is ignored.
			int index = Integer.parseInt(String.valueOf(indexYinStr.charAt(i)));
			switch (index) {
			case 0:
				points[0][0].state = 1;
				break;
			case 1:
				points[0][1].state = 1;
				break;
			case 2:
				points[0][2].state = 1;
				break;
			case 3:
				points[1][0].state = 1;
				break;
			case 4:
				points[1][1].state = 1;
				break;
			case 5:
				points[1][2].state = 1;
				break;
			case 6:
				points[2][0].state = 1;
				break;
			case 7:
				points[2][1].state = 1;
				break;
			case 8:
				points[2][2].state = 1;
				break;
			}
		}
		postInvalidate();
	}
	public void setOnCompleteListener(CompleteListener completeListener) {
		this.completeListener = completeListener;
	}
	public void setSettedPassword(String settedPassword) {
		this.settedPassword = settedPassword;
	}
}
