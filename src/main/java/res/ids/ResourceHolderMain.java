/*
 * Holds fixed int resource IDs in nested holder classes whose private constructors, like the outer
 * one, block instantiation. StyleableIds pairs int arrays with index constants into them. Each
 * group of indices counts from 0, so the same number recurs across groups and only means something
 * next to its array. Many array entries repeat LayoutAttrIds values as literals, so editing a
 * LayoutAttrIds field leaves the arrays unchanged.
 */
package res.ids;

public final class ResourceHolderMain {

   private ResourceHolderMain() {}

   /**
    * Every value here except attrB also appears as a literal in one of the StyleableIds arrays, so
    * a change here must be repeated there.
    */
   public static final class LayoutAttrIds {

      public static final int attrA = 2130968619;

      public static final int attrB = 2130968731;

      public static final int attrC = 2130968808;

      public static final int attrD = 2130968810;

      public static final int attrE = 2130968811;

      public static final int attrF = 2130968812;

      public static final int attrG = 2130968813;

      public static final int attrH = 2130968814;

      public static final int attrI = 2130968815;

      public static final int attrJ = 2130968817;

      public static final int attrK = 2130968818;

      public static final int attrL = 2130968819;

      public static final int attrM = 2130968843;

      public static final int attrN = 2130968849;

      public static final int attrO = 2130968850;

      public static final int attrP = 2130968851;

      public static final int attrQ = 2130968898;

      public static final int attrR = 2130968908;

      public static final int attrS = 2130968909;

      public static final int attrT = 2130969071;

      public static final int attrU = 2130969152;

      private LayoutAttrIds() {}
   }

   /**
    * boolA and boolB are consecutive; boolC and boolD come further on, two apart.
    */
   public static final class ColorIds {

      public static final int boolA = 2131099739;
      public static final int boolB = 2131099740;
      public static final int boolC = 2131099761;
      public static final int boolD = 2131099763;

      private ColorIds() {}

   }

   /**
    * colorA to colorG run consecutively from 2131165272, and colorH to colorV from 2131165311, so
    * within each run every value is one more than the one before.
    */
   public static final class DimenIds {

      public static final int colorA = 2131165272;
      public static final int colorB = 2131165273;
      public static final int colorC = 2131165274;
      public static final int colorD = 2131165275;
      public static final int colorE = 2131165276;
      public static final int colorF = 2131165277;
      public static final int colorG = 2131165278;
      public static final int colorH = 2131165311;
      public static final int colorI = 2131165312;
      public static final int colorJ = 2131165313;
      public static final int colorK = 2131165314;
      public static final int colorL = 2131165315;
      public static final int colorM = 2131165316;
      public static final int colorN = 2131165317;
      public static final int colorO = 2131165318;
      public static final int colorP = 2131165319;
      public static final int colorQ = 2131165320;
      public static final int colorR = 2131165321;
      public static final int colorS = 2131165322;
      public static final int colorT = 2131165323;
      public static final int colorU = 2131165324;
      public static final int colorV = 2131165325;

      private DimenIds() {}
   }

   /**
    * All twelve values are consecutive, from 2131230875 for drawableA to 2131230886 for drawableL.
    */
   public static final class DrawableIds {
      public static final int drawableA = 2131230875;
      public static final int drawableB = 2131230876;
      public static final int drawableC = 2131230877;
      public static final int drawableD = 2131230878;
      public static final int drawableE = 2131230879;
      public static final int drawableF = 2131230880;
      public static final int drawableG = 2131230881;
      public static final int drawableH = 2131230882;
      public static final int drawableI = 2131230883;
      public static final int drawableJ = 2131230884;
      public static final int drawableK = 2131230885;
      public static final int drawableL = 2131230886;

      private DrawableIds() {}
   }

   /**
    * Values rise with the letter order but with gaps, so no value can be computed from its
    * neighbour.
    */
   public static final class StringIds {

      public static final int viewA = 2131296314;

      public static final int viewB = 2131296316;

      public static final int viewC = 2131296318;

      public static final int viewD = 2131296324;

      public static final int viewE = 2131296325;

      public static final int viewF = 2131296339;

      public static final int viewG = 2131296350;

      public static final int viewH = 2131296351;

      public static final int viewI = 2131296410;

      public static final int viewJ = 2131296469;

      public static final int viewK = 2131296477;

      public static final int viewL = 2131296491;

      public static final int viewM = 2131296493;

      public static final int viewN = 2131296503;

      public static final int viewO = 2131296505;

      public static final int viewP = 2131296535;

      public static final int viewQ = 2131296537;

      public static final int viewR = 2131296538;

      public static final int viewS = 2131296584;

      public static final int viewT = 2131296585;

      public static final int viewU = 2131296587;

      public static final int viewV = 2131296588;

      public static final int viewW = 2131296589;

      public static final int viewX = 2131296620;

      public static final int viewY = 2131296621;

      public static final int viewZ = 2131296622;

      public static final int viewUpperA = 2131296666;

      public static final int viewUpperB = 2131296688;

      public static final int viewUpperC = 2131296689;

      public static final int viewUpperD = 2131296690;

      public static final int viewUpperE = 2131296692;

      public static final int viewUpperF = 2131296693;

      public static final int viewUpperG = 2131296701;

      public static final int viewUpperH = 2131296702;

      public static final int viewUpperI = 2131296707;

      private StringIds() {}
   }

   public static final class IntegerIds {
      public static final int layoutA = 2131361796;

      private IntegerIds() {}
   }

   /**
    * menuA to menuF form three consecutive pairs: 2131492924 and 25, 32 and 33, 37 and 38.
    */
   public static final class BoolIds {
      public static final int menuA = 2131492924;
      public static final int menuB = 2131492925;
      public static final int menuC = 2131492932;
      public static final int menuD = 2131492933;
      public static final int menuE = 2131492937;
      public static final int menuF = 2131492938;

      private BoolIds() {}
   }

   public static final class MenuIds {
      public static final int rawA = 2131689624;

      private MenuIds() {}
   }

   /**
    * stringA to stringE are spread between 2131755288 and 2131755296, while stringF to stringH run
    * consecutively from 2131755407.
    */
   public static final class ThemeIds {
      public static final int stringA = 2131755288;
      public static final int stringB = 2131755289;
      public static final int stringC = 2131755291;
      public static final int stringD = 2131755294;
      public static final int stringE = 2131755296;
      public static final int stringF = 2131755407;
      public static final int stringG = 2131755408;
      public static final int stringH = 2131755409;

      private ThemeIds() {}

   }


   public static final class StyleableIds {
      /**
       * styleableUpperA to styleableUpperH run 2 to 9, ending at the last slot of the ten-entry
       * styleableArrayX; the code itself ties them to no array.
       */
      public static final int styleableUpperA = 2;

      public static final int styleableUpperB = 3;

      public static final int styleableUpperC = 4;

      public static final int styleableUpperD = 5;

      public static final int styleableUpperE = 6;

      public static final int styleableUpperF = 7;

      public static final int styleableUpperG = 8;

      public static final int styleableUpperH = 9;

      /**
       * styleableUpperJ to styleableUpperU run 0 to 11, exactly the twelve slots of
       * styleableArrayI.
       */
      public static final int styleableUpperJ = 0;

      public static final int styleableUpperK = 1;

      public static final int styleableUpperL = 2;

      public static final int styleableUpperM = 3;

      public static final int styleableUpperN = 4;

      public static final int styleableUpperO = 5;

      public static final int styleableUpperP = 6;

      public static final int styleableUpperQ = 7;

      public static final int styleableUpperR = 8;

      public static final int styleableUpperS = 9;

      public static final int styleableUpperT = 10;

      public static final int styleableUpperU = 11;

      /**
       * styleableUpperW and styleableUpperX, 0 and 1, span the two entries of styleableArrayV.
       */
      public static final int styleableUpperW = 0;

      public static final int styleableUpperX = 1;

      /**
       * Three entries, the last equal to LayoutAttrIds.attrA; the next three indices, 0 to 2, fit
       * this length.
       */
      public static final int[] styleableArrayA = new int[]{16843173, 16843551, 2130968619};

      public static final int styleableB = 0;
      public static final int styleableC = 1;
      public static final int styleableD = 2;
      /**
       * Two entries, equal to LayoutAttrIds.attrM and attrT; styleableF and styleableG, 0 and 1,
       * fit it.
       */
      public static final int[] styleableArrayE = new int[]{2130968843, 2130969071};

      public static final int styleableF = 0;
      public static final int styleableG = 1;

      /**
       * Seven indices, 0 to 6, matching the seven entries of styleableArrayH; for example
       * styleableJ is 1, and styleableArrayH[1] is 2130968849, the value of LayoutAttrIds.attrN.
       */
      public static final int styleableI = 0;
      public static final int styleableJ = 1;
      public static final int styleableK = 2;
      public static final int styleableL = 3;
      public static final int styleableM = 4;
      public static final int styleableN = 5;
      public static final int styleableO = 6;
      /**
       * Entries 1 to 6 repeat LayoutAttrIds attrN, attrO, attrP, attrQ, attrR and attrS, in that
       * order.
       */
      public static final int[] styleableArrayH = new int[]{16842931, 2130968849, 2130968850, 2130968851,
            2130968898, 2130968908, 2130968909};

      /**
       * styleableQ to styleableW, 0 to 6, match the seven entries of styleableArrayP; styleableQ
       * selects 2130968810, the value of LayoutAttrIds.attrD.
       */
      public static final int styleableQ = 0;
      public static final int styleableR = 1;
      public static final int styleableS = 2;
      public static final int styleableT = 3;
      public static final int styleableU = 4;
      public static final int styleableV = 5;
      public static final int styleableW = 6;
      /**
       * Entries 0 to 5 repeat LayoutAttrIds attrD through attrI.
       */
      public static final int[] styleableArrayP = new int[]{2130968810, 2130968811, 2130968812, 2130968813,
            2130968814, 2130968815, 2130968816};

      /**
       * The only indices declared after styleableArrayP; the code links them to no array.
       */
      public static final int styleableY = 0;
      public static final int styleableZ = 1;

      /**
       * Ten entries; positions 5 to 9 repeat LayoutAttrIds attrC, attrJ, attrK, attrL and attrU.
       */
      public static final int[] styleableArrayX = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
            2130968808, 2130968817, 2130968818, 2130968819, 2130969152};
      /**
       * Twelve entries, none of them from LayoutAttrIds.
       */
      public static final int[] styleableArrayI = new int[]{16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      /**
       * Two entries; the first, 16843173, is also the first entry of styleableArrayA.
       */
      public static final int[] styleableArrayV = new int[]{16843173, 16844052};

      private StyleableIds() {}
   }
}
