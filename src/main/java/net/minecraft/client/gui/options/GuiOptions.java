/*
 * Renders the options screen as two scrolled panels: a page list on the left, taken from the
 * options page registry, and the selected page's components on the right, with a Done button
 * beneath. Layout fields are set in init and drawScreen and read by the click and release
 * handlers, so hit tests use the geometry of the last drawn frame. A click is routed to a
 * component or a page row and remembered in clickedComponent and clickX/clickY. Later moves and
 * releases go back to that component or drive scroll-bar dragging. While both static picking
 * fields are set, the next key or mouse button is bound instead of being handled normally.
 */
package net.minecraft.client.gui.options;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiRenderItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.OptionComponent;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiOptions extends GuiScreen {

    /**
     * Layout sizes in pixels; TOP_SPACING is the header strip above the scroll regions, and the
     * footer below is TOP_SPACING plus BUTTON_SPACING high.
     */
    private static final int TOP_SPACING = 24;
    private static final int BUTTON_SPACING = 4;
    private static final int SEPARATOR_WIDTH = 8;
    private static final int PADDING = 8;
    private static final int PAGE_BUTTON_HEIGHT = 20;

    /**
     * Shared picking state: when both are non-null the screen waits for the next key or mouse
     * button to bind, and the input and draw paths check both before anything else.
     */
    public static KeyBinding pickingKeyBinding = null;
    public static KeyBindingComponent pickingKeyBindingComponent = null;

    /**
     * Scroll offsets in pixels, kept by onScrollOptions and onScrollPagesList between 0 and
     * content height minus region height.
     */
    private float optionsScrollAmount = 0F;
    private float pagesListScrollAmount = 0F;
    private int top;
    private int bottom;
    private int optionsScrollRegionHeight;
    private int pagesListScrollRegionHeight;
    private int pageWidth;
    private int pagesListWidth;

    /**
     * Scroll offset captured when a scroll-bar drag starts, null otherwise, so every frame of a
     * drag is measured from the same start value instead of accumulating.
     */
    private Float oldOptionsScrollAmount;
    private Float oldPagesListScrollAmount;
    /**
     * Position of the last mouse press, cleared on release; non-null means a button is held, which
     * is how the scroll-bar methods detect dragging.
     */
    private Integer clickX;
    private Integer clickY;

    private OptionsPage selectedPage;

    /**
     * Component that took the last press and its top y at that moment, so moves and releases reach
     * it in the same coordinates even after the pointer leaves its bounds.
     */
    private OptionsComponent clickedComponent;
    private int clickedComponentY;

    private GuiRenderItem renderItem = null;

    private boolean doOptionsScroll = true;
    private boolean doPagesListScroll = true;

    /**
     * Opens on the general page.
     */
    public GuiOptions(GuiScreen parent) {
        this(parent, OptionsPages.GENERAL);
    }

    public GuiOptions(GuiScreen parent, OptionsPage selectedPage) {
        super(parent);
        this.selectedPage = selectedPage;
    }

    /**
     * Adds the buttons (and other controls) to the screen and lays out the
     * scroll regions.
     */
    @Override
	public void init() {
        super.init();

        // Id 0 is what buttonPressed matches to return to the parent screen.
        this.controlList.add(new GuiButton(0, this.width / 2 - 100, this.height - 24, 200, 20, I18n.getInstance().translateKey("gui.options.button.done")));

        // Both regions span bottom minus top; e.g. height 240 gives top 24, bottom 212 and 188
        // pixels of scrollable space.
        top = TOP_SPACING;
        bottom = height - TOP_SPACING - BUTTON_SPACING;
        optionsScrollRegionHeight = bottom - top;
        pagesListScrollRegionHeight = bottom - top;

        renderItem = new GuiRenderItem(mc);

        // Components are built per page; a page picked later is initialised again in mouseClicked.
        selectedPage.initComponents(mc);
    }

    @Override
	public void keyTyped(char c, int key, int mouseX, int mouseY) {
    	// In picking mode Escape cancels and any other key is bound; the return keeps that key
    	// from reaching the components or closing the screen.
    	if (pickingKeyBinding != null && pickingKeyBindingComponent != null) {
    		if (key == Keyboard.KEY_ESCAPE) {
    			pickingKeyBinding = null;
    			pickingKeyBindingComponent = null;
    		} else {
    			// Sets the key bind to the key that was pressed
				pickingKeyBinding.bind(InputDevice.keyboard, key);
				pickingKeyBindingComponent.update();
				pickingKeyBinding = null;
				pickingKeyBindingComponent = null;
    		}
    		return;
    	}
        // Escape returns to the parent screen; any other key goes to every component of the page,
        // not only one.
        if (key == Keyboard.KEY_ESCAPE) {
            OptionComponent.endEditing();
            this.mc.displayGuiScreen(getParentScreen());
        } else {
        	// A copy, as a typed language re-initialises the screen and so the page's components.
        	for (OptionsComponent component : selectedPage.getComponents().toArray(new OptionsComponent[0])) {
        		component.onKeyPress(key, c);
        	}
        }
    }

    /**
     * Stacks components top to bottom from y, each getting the mouse relative to its own top-left
     * corner; when -1 is passed those relative values are negative, so no component sees the
     * pointer.
     */
    private void drawPageItems(int x, int y, int width, int mouseX, int mouseY) {
    	int y2 = y;
    	for (OptionsComponent component : selectedPage.getComponents()) {
    		component.render(x, y2, width, mouseX - x, mouseY - y2);
    		y2 += component.getHeight();
    	}
    }

    /**
     * One PAGE_BUTTON_HEIGHT row per registered page: grey text normally, white for the selected
     * page, yellow when hovered, and hover wins over selection because it is tested last.
     */
    private void drawPagesListItems(int x, int y, int width, int mouseX, int mouseY) {
    	int y2 = y;
    	for (OptionsPage page : OptionsPageRegistry.getInstance().getPages()) {
	    	String translated = I18n.getInstance().translateKey(page.getTranslationKey());
			int textColor = 0xFF7F7F7F;
			if (page == selectedPage) {
				textColor = 0xFFFFFFFF;
			}
			if (mouseX >= x && mouseX < x + width && mouseY >= y2 && mouseY < y2 + PAGE_BUTTON_HEIGHT) {
				textColor = 0xFFFFFFA0;
			}
			// Centring in a 20-pixel row puts the icon 1 pixel and the text 6 pixels below the row
			// top, the label 19 pixels right of the icon.
			renderItem.render(page.getIcon(), x, y2 + PAGE_BUTTON_HEIGHT / 2 - 9);
			mc.fontRenderer.drawStringWithShadow(translated, x + 19, y2 + PAGE_BUTTON_HEIGHT / 2 - 4, textColor);
			y2 += PAGE_BUTTON_HEIGHT;
    	}
    }

    /**
     * Updates the screen. Called once per tick.
     */
    @Override
    public void tick() {
    	// Only the selected page's components tick; other pages stay idle until chosen.
    	for (OptionsComponent component : selectedPage.getComponents()) {
    		component.tick();
    	}
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
	protected void buttonPressed(GuiButton guibutton) {
        super.buttonPressed(guibutton);
        if (guibutton.id == 0) {
            this.mc.displayGuiScreen(getParentScreen());
            // Returning to the parent also asks the texture pack list to refresh if it can, as a
            // page switch in mouseClicked does.
            this.mc.texturePackList.refreshIfReady();
        }
    }

    /**
     * Called when the screen is closed. Saves the options.
     */
    @Override
    public void onClosed() {
        super.onClosed();
        this.mc.gameSettings.saveOptions();
    }

    private void scrollOptions(float amount){
    	// A zero delta returns at once, so a frame with no wheel movement leaves the offset alone.
    	if(amount == 0) return;

    	optionsScrollAmount += amount;
        onScrollOptions();
    }

    private void onScrollOptions(){
    	int totalPageHeight = this.getTotalPageHeight();

     	// Clamps to 0 through total minus region height, and to 0 whenever the content is shorter
     	// than the region; e.g. content 500 in a 188 region allows 0 to 312, so 350 becomes 312.
     	if(this.optionsScrollAmount < 0 || (optionsScrollRegionHeight > totalPageHeight)){
     		this.optionsScrollAmount = 0;
     	}else{
     		if(this.optionsScrollAmount > (totalPageHeight) - (optionsScrollRegionHeight)){
     			this.optionsScrollAmount = (totalPageHeight) - (optionsScrollRegionHeight);
     		}
     	}
    }

    private void scrollPagesList(float amount){
    	if(amount == 0) return;

    	pagesListScrollAmount += amount;
        onScrollPagesList();
    }

    private void onScrollPagesList(){
    	int totalPagesListHeight = this.getTotalPagesListHeight();

     	// Same clamping as onScrollOptions, using the page list height.
     	if(this.pagesListScrollAmount < 0 || (pagesListScrollRegionHeight > totalPagesListHeight)){
     		this.pagesListScrollAmount = 0;
     	}else{
     		if(this.pagesListScrollAmount > (totalPagesListHeight) - (pagesListScrollRegionHeight)){
     			this.pagesListScrollAmount = (totalPagesListHeight) - (pagesListScrollRegionHeight);
     		}
     	}
    }

    private int getTotalPageHeight() {
        int totalPageHeight = 0;
        for (OptionsComponent component : selectedPage.getComponents()) {
    		totalPageHeight += component.getHeight();
        }
        return totalPageHeight;
    }

    private int getTotalPagesListHeight() {
       // Each registered page takes exactly one row, so 6 pages give 120 pixels.
       return OptionsPageRegistry.getInstance().getPages().size() * PAGE_BUTTON_HEIGHT;
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
	public void drawScreen(int mouseX, int mouseY, float renderPartialTicks) {

    	// In picking mode the pointer is moved off-screen, so nothing shows hover and the wheel is
    	// ignored.
    	if(pickingKeyBinding != null && pickingKeyBindingComponent != null){
    		mouseX = -1;
    		mouseY = -1;
    	}else{
    		// The wheel scrolls whichever panel the pointer is over. Holding Control scrolls by
    		// the raw delta, otherwise by a fifth, negated so wheel-up reveals earlier content;
    		// e.g. a delta of 120 scrolls -24, or -120 with Control.
    		if(doOptionsScroll && mouseX > pagesListWidth + SEPARATOR_WIDTH + PADDING && mouseX < this.width){
    		    if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
    		        scrollOptions(Mouse.getDWheel() * -1F);
    		    } else {
                    scrollOptions(Mouse.getDWheel() / -5F);
    		    }
                onScrollOptions();
    		}else if(doPagesListScroll && (mouseX >= 0 && mouseX <= pagesListWidth)){
                if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
                    scrollPagesList(Mouse.getDWheel() * -1F);
                } else {
                    scrollPagesList(Mouse.getDWheel() / -5F);
                }
                onScrollPagesList();
    		}
    	}

        // Widths follow the screen width every frame; e.g. width 400 gives a 100-pixel list and a
        // page of 400 - (100 + 8 + 16) = 276 pixels.
        pagesListWidth = (int)(this.width * 0.25F);
        pageWidth = this.width - (pagesListWidth + SEPARATOR_WIDTH + (PADDING * 2));

        I18n i18n = I18n.getInstance();

        // Background first, then header and footer strips over it, so the scrolled texture only
        // shows between top and bottom.
        drawDefaultBackground();

        overlayBackground(0, this.width, 0, top);
        overlayBackground(0, this.width, bottom, this.height);

        // Draw right (options panel)

        Scissor.enable(0, top, this.width, bottom - top);

        // Clipped between header and footer, components are drawn shifted up by the scroll offset;
        // outside that band -1 is passed, so items hidden under the header cannot show hover.
        if(mouseY >= top && mouseY <= bottom){
        	drawPageItems(pagesListWidth + SEPARATOR_WIDTH + PADDING, top - (int)this.optionsScrollAmount, pageWidth - PADDING, mouseX, mouseY);
        }else{
        	drawPageItems(pagesListWidth + SEPARATOR_WIDTH + PADDING, top - (int)this.optionsScrollAmount, pageWidth - PADDING, -1, -1);
        }

        Scissor.disable();

        // Draw left (pages list)

        Scissor.enable(0, top, pagesListWidth, bottom - top);

        int pagesListHeight = getTotalPagesListHeight();
        int pagesListY = top - (int)this.pagesListScrollAmount;

        // When every page fits, the list is centred and its scroll offset ignored; e.g. 5 pages
        // (100 pixels) in a 188-pixel region start at top + 44.
        if (pagesListHeight < bottom - top) {
        	pagesListY = top + ((bottom - top) - pagesListHeight) / 2;
        }

        if(mouseY >= top && mouseY <= bottom){
        	drawPagesListItems(BUTTON_SPACING, pagesListY, pagesListWidth - BUTTON_SPACING * 2, mouseX, mouseY);
        }else{
        	drawPagesListItems(BUTTON_SPACING, pagesListY, pagesListWidth - BUTTON_SPACING * 2, -1, -1);
        }

        Scissor.disable();

        // Draw gradient at top and bottom

        if (mc.theWorld == null) {
            // With no world, 4-pixel black shading is drawn under the header and above the footer,
            // opaque at the edge and fading to transparent toward the content. Smooth shading
            // blends the per-vertex alpha and texturing is off, so only the colour shows; the
            // state is restored afterwards.
            Tessellator tessellator = Tessellator.instance;
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int gradientHeight = 4;
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glShadeModel(GL11.GL_SMOOTH);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            tessellator.startDrawingQuads();
            tessellator.setColorRGBA_I(0x000000, 0);
            tessellator.addVertexWithUV(0.0D, top + gradientHeight, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(this.width, top + gradientHeight, 0.0D, 1.0D, 1.0D);
            tessellator.setColorRGBA_I(0x000000, 255);
            tessellator.addVertexWithUV(this.width, top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(0.0D, top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorRGBA_I(0x000000, 255);
            tessellator.addVertexWithUV(0.0D, bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(this.width, bottom, 0.0D, 1.0D, 1.0D);
            tessellator.setColorRGBA_I(0x000000, 0);
            tessellator.addVertexWithUV(this.width, bottom - gradientHeight, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(0.0D, bottom - gradientHeight, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glShadeModel(GL11.GL_FLAT);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
        }

 		// Textured separator between the panels; like every overlayBackground call it draws only
 		// when no world is loaded.
 		overlayBackground(pagesListWidth, pagesListWidth + SEPARATOR_WIDTH, top, bottom);

        String titleLanguageKey = "gui.options.title";
        drawStringCentered(fontRenderer, i18n.translateKey(titleLanguageKey), this.width / 2, 5, 0xffffff);

        // Scroll bars are drawn and drag-updated after the panels, so a drag changes the offset
        // used by the next frame.
        drawOptionsScrollBar(mouseX, mouseY);
        drawPagesListScrollBar(mouseX, mouseY);

        super.drawScreen(mouseX, mouseY, renderPartialTicks);

        // Drawn last, a translucent black rectangle darkens everything behind the prompt naming
        // the binding being changed.
        if(pickingKeyBinding != null && pickingKeyBindingComponent != null){
        	drawRect(0, 0, this.width, this.height, 0xa0000000);
    		drawStringCenteredNoShadow(fontRenderer, i18n.translateKeyAndFormat("gui.options.label.picking_keybinding", i18n.translateKey(pickingKeyBinding.getId())), this.width / 2, (this.height / 2) - 4, 0xffffff);
        }
    }

    protected void drawOptionsScrollBar(int mouseX, int mouseY){
    	float totalPageHeight = getTotalPageHeight();
    	// The thumb size is the visible share of the content; above 1 the content fits and no bar
    	// is drawn. An empty page also returns, since dividing by 0 gives infinity. E.g. region
    	// 188 and content 470 give 0.4 and a 75-pixel thumb, raised to 32 only when smaller.
    	float scrollBarHeightPercent = optionsScrollRegionHeight / totalPageHeight;

    	if(scrollBarHeightPercent > 1F) return;

		GL11.glDisable(GL11.GL_TEXTURE_2D);

		int scrollBarX     = this.width - 6;
		int scrollBarHeightPx = (int)(scrollBarHeightPercent * optionsScrollRegionHeight);

		if(scrollBarHeightPx < 32) scrollBarHeightPx = 32;

		// The thumb moves over region minus thumb height in proportion to the offset; e.g. offset
		// 141 of a 282 range is 0.5, placing it at top + (188 - 75) * 0.5, truncated to top + 56.
		float scrollPercent = this.optionsScrollAmount / (totalPageHeight - optionsScrollRegionHeight);
		int scrollBarY = (int)(top + (optionsScrollRegionHeight - scrollBarHeightPx) * scrollPercent);

		Tessellator t = Tessellator.instance;

		t.startDrawingQuads();

		// Black track over the full height, then a grey thumb with a lighter face one pixel
		// narrower and shorter, leaving a darker edge on the left and bottom.
		t.setColorOpaque(0, 0, 0);
		t.drawRectangle(scrollBarX, top, 6, optionsScrollRegionHeight);

		t.setColorRGBA_I(0x808080, 255);
		t.drawRectangle(scrollBarX, scrollBarY, 6, scrollBarHeightPx);

		t.setColorRGBA_I(0xc0c0c0, 255);
		t.drawRectangle(scrollBarX + 1, scrollBarY, 5, scrollBarHeightPx - 1);

		t.draw();

		GL11.glEnable(GL11.GL_TEXTURE_2D);

		// A press that landed in the bar column keeps the offset from drag start and adds the
		// pointer's travel scaled by 1/percent so the thumb follows the pointer; e.g. at 0.4,
		// dragging 10 pixels down scrolls 25. The test uses the press position, so the drag goes
		// on while the button is held even off the bar.
		if(clickX != null && clickY != null){
			if(clickX >= scrollBarX && clickY >= top && clickX <= scrollBarX + 6 && clickY < bottom){
				if(oldOptionsScrollAmount == null){
					oldOptionsScrollAmount = this.optionsScrollAmount;
				}
				this.optionsScrollAmount = oldOptionsScrollAmount + ((clickY - mouseY) * (1F / scrollBarHeightPercent) * -1F);
				onScrollOptions();
			}
		}else{
			// Cleared only after release, so the next drag starts from the current offset.
			oldOptionsScrollAmount = null;
		}
    }

    /**
     * Same as drawOptionsScrollBar for the page list, with the bar along the right edge of the
     * list column.
     */
    protected void drawPagesListScrollBar(int mouseX, int mouseY){
    	float totalPagesListHeight = getTotalPagesListHeight();
    	float scrollBarHeightPercent = pagesListScrollRegionHeight / totalPagesListHeight;

    	if(scrollBarHeightPercent > 1F) return;

		GL11.glDisable(GL11.GL_TEXTURE_2D);

		int scrollBarX     = pagesListWidth - 6;
		int scrollBarHeightPx = (int)(scrollBarHeightPercent * pagesListScrollRegionHeight);

		if(scrollBarHeightPx < 32) scrollBarHeightPx = 32;

		float scrollPercent = this.pagesListScrollAmount / (totalPagesListHeight - pagesListScrollRegionHeight);
		int scrollBarY = (int)(top + (pagesListScrollRegionHeight - scrollBarHeightPx) * scrollPercent);

		Tessellator t = Tessellator.instance;

		t.startDrawingQuads();

		t.setColorOpaque(0, 0, 0);
		t.drawRectangle(scrollBarX, top, 6, pagesListScrollRegionHeight);

		t.setColorRGBA_I(0x808080, 255);
		t.drawRectangle(scrollBarX, scrollBarY, 6, scrollBarHeightPx);

		t.setColorRGBA_I(0xc0c0c0, 255);
		t.drawRectangle(scrollBarX + 1, scrollBarY, 5, scrollBarHeightPx - 1);

		t.draw();

		GL11.glEnable(GL11.GL_TEXTURE_2D);

		if(clickX != null && clickY != null){
			if(clickX >= scrollBarX && clickY >= top && clickX <= scrollBarX + 6 && clickY < bottom){
				if(oldPagesListScrollAmount == null){
					oldPagesListScrollAmount = this.pagesListScrollAmount;
				}
				this.pagesListScrollAmount = oldPagesListScrollAmount + ((clickY - mouseY) * (1F / scrollBarHeightPercent) * -1F);
				onScrollPagesList();
			}
		}else{
			oldPagesListScrollAmount = null;
		}
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY,
     * clickedButton
     */
    @Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {

    	// In picking mode a mouse button is bound like a key and the click does nothing else; the
    	// press position is not stored.
    	if(pickingKeyBinding != null && pickingKeyBindingComponent != null){
			pickingKeyBinding.bind(InputDevice.mouse, mouseButton);
			pickingKeyBindingComponent.update();
			pickingKeyBinding = null;
			pickingKeyBindingComponent = null;
			return;
    	}

        // A click anywhere ends a row's typing, before Done can save it.
        OptionComponent.endEditing();
        super.mouseClicked(mouseX, mouseY, mouseButton);


        // Clicks right of the separator are tested against components stacked as in drawPageItems,
        // so the hit rows match what was drawn; only the first match gets onMouseClick with
        // relative coordinates and is kept for later moves and releases.
        int left = pagesListWidth + SEPARATOR_WIDTH + PADDING;

        if(mouseX >= pagesListWidth + SEPARATOR_WIDTH && mouseY >= top && mouseY <= bottom){
	        int componentY = top - (int)this.optionsScrollAmount;
	        for (OptionsComponent component : selectedPage.getComponents()) {
	        	if (mouseX >= left && mouseX <= left + pageWidth - PADDING && mouseY >= componentY && mouseY <= componentY + component.getHeight()) {
	                component.onMouseClick(mouseButton, left, componentY, pageWidth - PADDING, mouseX - left, mouseY - componentY);
	                clickedComponent = component;
	                clickedComponentY = componentY;
	        		break;
	        	}
	        	componentY += component.getHeight();
	        }
        }else if(mouseX >= 0 && mouseX <= pagesListWidth && mouseY >= top && mouseY <= bottom) {
	    	// Page rows use the same centring as drawScreen; picking one resets the options
	    	// offset, initialises the page's components and plays a click sound.
	    	int pagesListHeight = getTotalPagesListHeight();
	        int pagesListY = top - (int)this.pagesListScrollAmount;
	        if (pagesListHeight < bottom - top) {
	        	pagesListY = top + ((bottom - top) - pagesListHeight) / 2;
	        }
	    	for (OptionsPage page : OptionsPageRegistry.getInstance().getPages()) {
	    		if (mouseX >= 0 && mouseX <= pagesListWidth && mouseY >= pagesListY && mouseY <= pagesListY + PAGE_BUTTON_HEIGHT) {
	    			optionsScrollAmount = 0F;
	    			selectedPage = page;
	    			selectedPage.initComponents(mc);
	    			mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
	    			mc.texturePackList.refreshIfReady();
	    			break;
	    		}
	    		pagesListY += PAGE_BUTTON_HEIGHT;
	    	}
        }

        // Stored after every normal click, even on empty space, so the scroll-bar methods can tell
        // whether the press started in a bar.
        clickX = mouseX;
        clickY = mouseY;
    }

    /**
     * Called when the mouse is moved or a mouse button is released. Signature:
     * (mouseX, mouseY, whichButton)
     */
    @Override
    public void mouseMovedOrButtonReleased(int mouseX, int mouseY, int mouseButton) {
    	// Moves and releases are ignored in picking mode.
    	if(pickingKeyBinding != null && pickingKeyBindingComponent != null){
    		return;
    	}

        super.mouseMovedOrButtonReleased(mouseX, mouseY, mouseButton);

        int left = pagesListWidth + SEPARATOR_WIDTH + PADDING;

        // A non-negative button is a release, which ends the component's interaction; a negative
        // one is a move, forwarded while the pointer is between header and footer so a component
        // can track a drag. Both use the top y stored at press time.
        if(mouseY >= top && mouseY <= bottom && clickedComponent != null){
        	if (mouseButton >= 0) {
        		clickedComponent.onMouseRelease(mouseButton, left, clickedComponentY, pageWidth - PADDING, mouseX - left, mouseY - clickedComponentY);
        		clickedComponent = null;
        	} else {
        		clickedComponent.onMouseMove(left, clickedComponentY, pageWidth - PADDING, mouseX - left, mouseY - clickedComponentY);
        	}
        }

        // Any release ends scroll-bar dragging.
        if(mouseButton >= 0){
            clickX = null;
            clickY = null;
        }
    }

	/**
     * Draws the default background for this GuiScreen: the scrolling texture
     * behind both panels when no world is loaded, otherwise translucent
     * overlays for the top, bottom and separator.
     */
    @Override
    public void drawDefaultBackground() {
    	super.drawDefaultBackground();

        if (mc.theWorld == null) {
	        Tessellator tessellator = Tessellator.instance;

	        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/assets/minecraft/textures/gui/background.png"));
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        // Two quads share one draw: the first spans the full width with texture rows offset by
	        // the options scroll, the second the list column offset by the list scroll, so the
	        // pattern moves with each panel's content; dividing by 32 repeats the texture every 32
	        // pixels.
	        float scale = 32.0F;
	        tessellator.startDrawingQuads();
	        tessellator.setColorOpaque_I(0x202020);
	        tessellator.addVertexWithUV(0.0D, bottom, 0.0D, 0 / scale, (bottom + (int)optionsScrollAmount) / scale);
	        tessellator.addVertexWithUV(this.width, bottom, 0.0D, this.width / scale, (bottom + (int)optionsScrollAmount) / scale);
	        tessellator.addVertexWithUV(this.width, top, 0.0D, this.width / scale, (top + (int)optionsScrollAmount) / scale);
	        tessellator.addVertexWithUV(0.0D, top, 0.0D, 0 / scale, (top + (int)optionsScrollAmount) / scale);
	        tessellator.addVertexWithUV(0.0D, bottom, 0.0D, 0 / scale, (bottom + (int)pagesListScrollAmount) / scale);
	        tessellator.addVertexWithUV(pagesListWidth, bottom, 0.0D, pagesListWidth / scale, (bottom + (int)pagesListScrollAmount) / scale);
	        tessellator.addVertexWithUV(pagesListWidth, top, 0.0D, pagesListWidth / scale, (top + (int)pagesListScrollAmount) / scale);
	        tessellator.addVertexWithUV(0.0D, top, 0.0D, 0 / scale, (top + (int)pagesListScrollAmount) / scale);
	        tessellator.draw();
        } else {
        	// top
            drawRect(0, 0, this.width, top, 0x5f000000);
            // bottom
            drawRect(0, bottom, this.width, this.height, 0x5f000000);
            // middle
        	drawRect(pagesListWidth, top, pagesListWidth + SEPARATOR_WIDTH, bottom, 0x5f000000);
        }
    }

    /**
     * Covers a rectangle with the background texture at a fixed screen position and a lighter tint
     * than the scrolled area, hiding content beneath it; with a world loaded it draws nothing,
     * since drawDefaultBackground then shades those areas.
     */
    private void overlayBackground(int minX, int maxX, int minY, int maxY) {
    	if (mc.theWorld == null) {
            Tessellator tessellator = Tessellator.instance;
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.mc.renderEngine.getTexture("/assets/minecraft/textures/gui/background.png"));
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            float scale = 32.0F;
            tessellator.startDrawingQuads();
            tessellator.setColorOpaque_I(0x404040);
            tessellator.addVertexWithUV(minX, maxY, 0.0D, minX / scale, maxY / scale);
            tessellator.addVertexWithUV(maxX, maxY, 0.0D, maxX / scale, maxY / scale);
            tessellator.setColorOpaque_I(0x404040);
            tessellator.addVertexWithUV(maxX, minY, 0.0D, maxX / scale, minY / scale);
            tessellator.addVertexWithUV(minX, minY, 0.0D, minX / scale, minY / scale);
            tessellator.draw();
        }
    }

}
