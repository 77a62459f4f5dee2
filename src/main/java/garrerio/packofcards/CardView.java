/*
 * Draws one card picture scaled to fit and centered in its view. onMeasure works out the picture
 * size and margins, and onDraw renders the picture into a bitmap of that size and draws it at the
 * margin offset. A null card gets no picture and instead opens the end-of-deck menu when clicked.
 */
package garrerio.packofcards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

public class CardView extends View {

	private Picture picture;
	private int picWidth;
	private int picHeight;
	private int marginWidth;
	private int marginHeight;

	public CardView(String card, Context context) {
		super(context);
		setCard(card);
	}

	public void setCard(String card) {
		if (card != null) {
			// The view's context must be a CardActivity, which loads the picture by card name.
			this.picture = ((CardActivity) getContext()).getPicture(card);

		} else {
			this.setOnClickListener(((CardActivity) getContext())
					.getFinishMenuOnClickListener());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (picture != null) {
			Bitmap bm = Bitmap.createBitmap(Math.round(picWidth),
					Math.round(picHeight), Bitmap.Config.ARGB_8888);
			Canvas bmCanvas = new Canvas(bm);

			// The picture is scaled to fill the whole bitmap before the bitmap is placed at the
			// margins.
			bmCanvas.drawPicture(picture, new RectF(0, 0, picWidth, picHeight));

			RectF dstRect = new RectF(marginWidth, marginHeight, marginWidth
					+ picWidth, marginHeight + picHeight);
			
			canvas.drawBitmap(bm, null, dstRect, null);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int cWidth = MeasureSpec.getSize(widthMeasureSpec);
		int cHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(cWidth, cHeight);
		if (picture != null) {
			// A portrait container shrinks the fit area to 85 percent. For example, 480x800
			// becomes 408x680, a 200x300 picture then fits at 408x612, and the margins center it
			// in the full view at 36 and 94.
			float sizeScale = cWidth < cHeight ? 0.85f : 1.0f;
			int sizeWidth = Float.valueOf(cWidth * sizeScale).intValue();
			int sizeHeight = Float.valueOf(cHeight * sizeScale).intValue();
			Point fSize = CardUtil.calculatePictureWidth(sizeWidth, sizeHeight,
					picture.getWidth(), picture.getHeight());
			picWidth = fSize.x;
			picHeight = fSize.y;
			Point fMargins = CardUtil.calculateMargins(cWidth, cHeight,
					picWidth, picHeight);
			marginWidth = fMargins.x;
			marginHeight = fMargins.y;

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
