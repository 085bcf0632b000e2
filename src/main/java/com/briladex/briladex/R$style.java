package com.briladex.briladex;

/**
 * Style resource IDs. Each value must equal the ID compiled for the style of the same name, or a
 * theme or text appearance resolves to the wrong style.
 */
public final class R$style
{
	
	
	

    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;


    public static final int dialog = 2131361794;
    public static final int titlebar_button_font = 2131361795;
    
    //text style
    public static final int qmm_text_base = 2131361798;
    public static final int qmm_text_base_16 = 2131361799;
    public static final int qmm_text_base_18 = 2131361800;
    
    

	public static final int tallerBarStyle = 2131361797;
	
	public static final int Theme_CustomDialog = 2131361796;
	
	public static final int qmm_dialog = 2131361801;
	public static final int qmm_tab_item = 2131361802;
	public static final int qmm_input = 2131361803;
}
