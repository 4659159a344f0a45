package core.chat.views.imageview.clipbitmap;

/**
 * The shape a chat picture is clipped to: a rounded rectangle with a speech triangle on one side.
 * The triangle's tip stands triangleMaginLeft from that edge, its base triangeHeight further in, and
 * the base runs triangleBottomLength down from triangleMaginTop. Lengths are in pixels of the
 * picture, the corner radius in dip.
 */
public class ClipOption {

    public enum TriAngleDirection {
        LEFT, RIGHT
    }

    private int cornerDip;
    private int triangleBottomLength;
    private int triangeHeight;
    private int triangleMaginTop;
    private int triangleMaginLeft;
    private TriAngleDirection triAngleDirection = TriAngleDirection.LEFT;

    public ClipOption setCornerDip(int cornerDip) {
        this.cornerDip = cornerDip;
        return this;
    }

    public ClipOption setTriangleBottomLength(int triangleBottomLength) {
        this.triangleBottomLength = triangleBottomLength;
        return this;
    }

    public ClipOption setTriangeHeight(int triangeHeight) {
        this.triangeHeight = triangeHeight;
        return this;
    }

    public ClipOption setTriangleMaginTop(int triangleMaginTop) {
        this.triangleMaginTop = triangleMaginTop;
        return this;
    }

    public ClipOption setTriangleMaginLeft(int triangleMaginLeft) {
        this.triangleMaginLeft = triangleMaginLeft;
        return this;
    }

    public ClipOption setTriAngleDirection(TriAngleDirection triAngleDirection) {
        this.triAngleDirection = triAngleDirection;
        return this;
    }

    public int getCornerDip() {
        return cornerDip;
    }

    public int getTriangleBottomLength() {
        return triangleBottomLength;
    }

    public int getTriangeHeight() {
        return triangeHeight;
    }

    public int getTriangleMaginTop() {
        return triangleMaginTop;
    }

    public int getTriangleMaginLeft() {
        return triangleMaginLeft;
    }

    public TriAngleDirection getTriAngleDirection() {
        return triAngleDirection;
    }
}
