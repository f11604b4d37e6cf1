package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;


import com.razorpay.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * The parser must be positioned on the root tag, and that tag must be selector.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            int[] state;
            // Only item tags at the selector's child depth count; deeper items are ignored. The
            // loop ends at the selector's own end tag or at end of document.
            int depth = xmlPullParser.getDepth() + 1;
            int[][] stateSpecs = new int[20][];
            int[] colors = new int[stateSpecs.length];
            int i2 = 0;
            while (true) {
                int next = xmlPullParser.next();
                if (next == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                int depth2 = xmlPullParser.getDepth();
                if (depth2 < depth && next == XmlPullParser.END_TAG) {
                    break;
                } else if (next == XmlPullParser.START_TAG && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                    int[] iArr = R.styleable.ColorStateListItem;

                    TypedArray obtainStyledAttributes = theme == null ? resources.obtainAttributes(attributeSet, iArr) : theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
                    // The default color is used when index 0 is absent.
                    int color = obtainStyledAttributes.getColor(0, -65281);
                    float f2 = 1.0f;
                    // Index 1 takes precedence over index 2. With neither present, the alpha
                    // factor stays 1.0.
                    if (obtainStyledAttributes.hasValue(1)) {
                        f2 = obtainStyledAttributes.getFloat(1, 1.0f);
                    } else if (obtainStyledAttributes.hasValue(2)) {
                        f2 = obtainStyledAttributes.getFloat(2, 1.0f);
                    }
                    obtainStyledAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] iArr2 = new int[attributeCount];
                    int i3 = 0;
                    for (int i4 = 0; i4 < attributeCount; i4++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i4);
                        // These two resource ids and R.attr.alpha are not states. Every other
                        // attribute becomes an entry in the state spec.
                        if (!(attributeNameResource == 16843173 || attributeNameResource == 16843551 || attributeNameResource == R.attr.alpha)) {
                            int i5 = i3 + 1;
                            // An attribute whose value is false is stored negated, which marks
                            // that state as required to be absent.
                            if (!attributeSet.getAttributeBooleanValue(i4, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            iArr2[i3] = attributeNameResource;
                            i3 = i5;
                        }
                    }

                    int[] trimStateSet = StateSet.trimStateSet(iArr2, i3);
                    // For example, alpha 255 with f2 0.5 gives round(127.5) = 128, so the alpha
                    // byte becomes 0x80 and RGB is unchanged.
                    int i6 = (Math.round(((float) Color.alpha(color)) * f2) << 24) | (0xffffff & color);

                    int i7 = i2 + 1;
                    // Growth yields 8 slots when i2 <= 4, otherwise twice i2. With 20 initial
                    // slots, the first growth happens at i2 = 20 and goes to 40.
                    if (i7 > colors.length) {
                        int[] newColors = new int[(i2 <= 4 ? 8 : i2 * 2)];
                        System.arraycopy(colors, 0, newColors, 0, i2);
                        colors = newColors;
                    }

                    colors[i2] = i6;
                    if (i7 > stateSpecs.length) {
                        int[][] objArr = new int[((i2 <= 4 ? 8 : i2 * 2))][];
                        System.arraycopy(stateSpecs, 0, objArr, 0, i2);
                        stateSpecs = objArr;
                    }

                    stateSpecs[i2] = trimStateSet;
                    i2 = i7;
                }
            }
            // Arrays are trimmed to the item count. A selector with no items yields an empty
            // ColorStateList.
            state = new int[i2];
            int[][] iArr3 = new int[i2][];
            System.arraycopy(colors, 0, state, 0, i2);
            System.arraycopy(stateSpecs, 0, iArr3, 0, i2);
            return new ColorStateList(iArr3,state);
        } else {
            XmlPullParserException xmlPullParserException = new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
            throw xmlPullParserException;
        }
    }

    /**
     * Skips ahead to the first start tag. Throws if the document contains no start tag.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        // The attribute set wraps the parser, so it reflects whichever tag the parser is currently
        // on.
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        do {
            next = xmlPullParser.next();
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        if (next != XmlPullParser.START_TAG) {
            XmlPullParserException xmlPullParserException = new XmlPullParserException("No start tag found");
            throw xmlPullParserException;
        }
        return createFromXmlInner(resources, xmlPullParser, asAttributeSet, theme);
    }

}
