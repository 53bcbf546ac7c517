/*
 * Holds integer view identifiers as compile-time constants so other code can name views instead of
 * repeating raw numbers. Every value shares the 0x7f08 prefix and lies between 0x7f080000
 * (ViewFlipper01) and 0x7f08014c (zuggyTotalTv). Names are grouped by screen through prefixes such
 * as Bonita, DroidAA, DroidServ, DroidTae, caic and zuggy, but some ids of one screen carry other
 * prefixes. The class has no methods and no state beyond these fields. Because Java inlines static
 * final int fields set from literals, code compiled against an old value keeps it until that code
 * is rebuilt too.
 */
package com.Braderen.android;

/** Wrapper for R.ids. */
public final class ViewIds {
  /**
   * BackBtn (0x7f080086), HeaderTxt (0x7f080087) and NextBtn (0x7f080088) hold consecutive values
   * even though they sit far apart in name order.
   */
  public static final int BackBtn = 0x7f080086;
  /**
   * The Bonita-prefixed ids span 0x7f080018 (BonitaCardPinTxt) to 0x7f08002f (BonitaBtn). The
   * lowercase bonitacardLayout, at 0x7f080017, sits just below that span. The step containers rise
   * as Step1Rl 0x1a, Step2L 0x1e, Step3L 0x21, Step4L 0x26 and Step5L 0x2b. For example,
   * BonitaAddBalancebtn (0x1f) and BonitaRegisterNumbtn (0x20) fall between Step2L and Step3L.
   */
  public static final int BonitaAddBalancebtn = 0x7f08001f;
  public static final int BonitaAddNumBtn = 0x7f080029;
  public static final int BonitaAddNumEtxt = 0x7f080028;
  public static final int BonitaAddNumToListBtn = 0x7f080027;
  public static final int BonitaAmountEtxt = 0x7f080023;
  public static final int BonitaBtn = 0x7f08002f;
  public static final int BonitaCNumberEtxt = 0x7f08001c;
  public static final int BonitaCardPinTxt = 0x7f080018;
  public static final int BonitaExchangeRateTxt = 0x7f080024;
  public static final int BonitaInfoibtn = 0x7f08001d;
  public static final int BonitaNumListExpandable = 0x7f08002c;
  public static final int BonitaNumberEtxt = 0x7f08001b;
  public static final int BonitaPendingNumExpandable = 0x7f08002a;
  public static final int BonitaProductsSpn = 0x7f080022;
  public static final int BonitaRegisterNumbtn = 0x7f080020;
  public static final int BonitaScrollView = 0x7f080019;
  public static final int BonitaStep1Rl = 0x7f08001a;
  public static final int BonitaStep2L = 0x7f08001e;
  public static final int BonitaStep3L = 0x7f080021;
  public static final int BonitaStep4L = 0x7f080026;
  public static final int BonitaStep5L = 0x7f08002b;
  public static final int BonitaTelDescTxt = 0x7f08002e;
  public static final int BonitaTelTxt = 0x7f08002d;
  public static final int BonitaTotalTxt = 0x7f080025;
  public static final int BtnTraspasos = 0x7f08008e;
  /**
   * Each value from 0x7f08006d (Lottery_Layout) through 0x7f08007c (DroidLotteryAmountSpn) belongs
   * to a name containing Lottery or Loteria, except btnMelate at 0x7f080073. A search for one
   * prefix such as DroidLottery therefore finds only part of this run.
   */
  public static final int Cmon_Lottery = 0x7f080072;
  public static final int Description_row = 0x7f080059;
  /**
   * The DroidAA ids fill every value from 0x7f080001 (DroidAAGenericHeader) to 0x7f08000b
   * (DroidAATotalLabel), directly after ViewFlipper01 at 0x7f080000.
   */
  public static final int DroidAAAmountLbl = 0x7f080009;
  public static final int DroidAABckBtn = 0x7f080002;
  public static final int DroidAAFeeLabel = 0x7f08000a;
  public static final int DroidAAGenericHeader = 0x7f080001;
  public static final int DroidAAHeader = 0x7f080003;
  public static final int DroidAALinearLayout = 0x7f080005;
  public static final int DroidAAPhoneCTxt = 0x7f080008;
  /**
   * Several ids come in pairs where the second name adds C, such as DroidAAPhoneTxt 0x07 and
   * DroidAAPhoneCTxt 0x08, or txtTViaTag and txtTViaTagC. The two values always differ, so code
   * that reads both fields must look up each id on its own.
   */
  public static final int DroidAAPhoneTxt = 0x7f080007;
  public static final int DroidAAProductsSpn = 0x7f080006;
  public static final int DroidAASndBtn = 0x7f080004;
  public static final int DroidAATotalLabel = 0x7f08000b;
  public static final int DroidAboutBtn = 0x7f080015;
  /**
   * From 0x7f08008f to 0x7f08009e, image and button ids alternate, each imageView value one below
   * a Droid...Btn value. AmericanAssist gives 0x99 and 0x9a, but imageViewMelate 0x91 pairs with
   * DroidLotteryBtn 0x92 and imageViewCaic 0x9d with DroidCaic2Btn 0x9e, so pairs are matched by
   * value, not by identical name parts.
   */
  public static final int DroidAmericanAssistBtn = 0x7f08009a;
  public static final int DroidBonitaBtn = 0x7f080096;
  public static final int DroidCaic2Btn = 0x7f08009e;
  public static final int DroidExitBtn = 0x7f080016;
  public static final int DroidInner = 0x7f080013;
  public static final int DroidLotteryAmountSpn = 0x7f08007c;
  public static final int DroidLotteryBckBtn = 0x7f08006f;
  public static final int DroidLotteryBtn = 0x7f080092;
  public static final int DroidLotteryProductsSpn = 0x7f080079;
  public static final int DroidLotterySndBtn = 0x7f080071;
  /**
   * DroidMenuBar (0x0d) through DroidExitBtn (0x16) form one run. That run also holds scrollTae at
   * 0x7f080010, whose value lies far below the DroidTae ids that start at 0x7f0800f4.
   */
  public static final int DroidMenuBar = 0x7f08000d;
  public static final int DroidMenuBar2 = 0x7f080014;
  public static final int DroidMenuBtn = 0x7f08000e;
  public static final int DroidMenuVwEasyAccess = 0x7f080011;
  public static final int DroidMoreActionsBtn = 0x7f08000f;
  public static final int DroidOtrosBckBtn = 0x7f080089;
  public static final int DroidOtrosHeader = 0x7f08008a;
  /**
   * The DroidPP ids span 0x7f0800c8 to 0x7f0800d2. Two fields without that prefix also fall in
   * this area: scrollPP at 0xc7 and PPCommisionTxtv at 0xcf, which sits between DroidPPAmountSpn
   * 0xce and DroidPPCommisionEtx 0xd0.
   */
  public static final int DroidPPAmountSpn = 0x7f0800ce;
  public static final int DroidPPBckBtn = 0x7f0800c8;
  public static final int DroidPPClientPhoneEtx = 0x7f0800cb;
  public static final int DroidPPCommisionEtx = 0x7f0800d0;
  public static final int DroidPPHeader = 0x7f0800c9;
  public static final int DroidPPPhoneCEtx = 0x7f0800cd;
  public static final int DroidPPPhoneEtx = 0x7f0800cc;
  public static final int DroidPPSndBtn = 0x7f0800ca;
  public static final int DroidPPTotal = 0x7f0800d1;
  public static final int DroidPPTotalTxtv = 0x7f0800d2;
  public static final int DroidPoniPinBtn = 0x7f080094;
  /**
   * The report ids run from DroidReportGenericHeader 0xd3 to DroidReportCancelBtn 0xf0. Unprefixed
   * ids such as svNotification 0xe8, imgSuccess 0xe9, TranResulTxt 0xea, TranResulFolio 0xeb and
   * btnAction 0xec also fall inside that span.
   */
  public static final int DroidReportBckBtn = 0x7f0800de;
  public static final int DroidReportCancelBtn = 0x7f0800f0;
  public static final int DroidReportCurrentBalance = 0x7f0800d8;
  public static final int DroidReportGenericHeader = 0x7f0800d3;
  public static final int DroidReportHeader = 0x7f0800df;
  public static final int DroidReportList = 0x7f0800e7;
  public static final int DroidReportMenuLinearL = 0x7f0800d7;
  public static final int DroidReportMenuSV = 0x7f0800d6;
  public static final int DroidReportNavigatorRelativeL = 0x7f0800dd;
  public static final int DroidReportOkBtn = 0x7f0800ef;
  public static final int DroidReportOneMonth = 0x7f0800e6;
  public static final int DroidReportOneWeek = 0x7f0800e5;
  public static final int DroidReportPanelRelativeL = 0x7f0800e1;
  public static final int DroidReportProductTSpn = 0x7f0800ee;
  public static final int DroidReportProductTxtv = 0x7f0800ed;
  public static final int DroidReportSalesReport = 0x7f0800d9;
  public static final int DroidReportSndBtn = 0x7f0800e0;
  public static final int DroidReportSubPanel = 0x7f0800e2;
  public static final int DroidReportToday = 0x7f0800e3;
  public static final int DroidReportTodayReport = 0x7f0800dc;
  public static final int DroidReportTransactionsReport = 0x7f0800da;
  public static final int DroidReportTransfersReport = 0x7f0800db;
  public static final int DroidReportYesterday = 0x7f0800e4;
  /**
   * DroidReportsBck and DroidReportsGenericHeader use Reports with an s. DroidReportsGenericHeader
   * is 0xd5, while DroidReportGenericHeader is 0xd3, so a one-letter slip selects a different
   * view.
   */
  public static final int DroidReportsBck = 0x7f0800d4;
  public static final int DroidReportsGenericHeader = 0x7f0800d5;
  /**
   * DroidServ ids span 0x7f0800a0 to 0x7f0800c6, with scrollServ just below at 0x9f. From
   * DroidServDVTxtv onward, each ...Txtv label is one below its ...Etx field, for example
   * SubTotalTxtv 0xc1 and SubTotalEtx 0xc2, or TotalTxtv 0xc5 and TotalEtx 0xc6.
   */
  public static final int DroidServAmountCEtx = 0x7f0800bc;
  public static final int DroidServAmountEtx = 0x7f0800bb;
  public static final int DroidServBckBtn = 0x7f0800a2;
  public static final int DroidServCommissionEtx = 0x7f0800c4;
  public static final int DroidServCommissionTxtv = 0x7f0800c3;
  public static final int DroidServDVEtx = 0x7f0800be;
  public static final int DroidServDVTxtv = 0x7f0800bd;
  public static final int DroidServExchangeRateEtx = 0x7f0800c0;
  public static final int DroidServExchangeRateTxtv = 0x7f0800bf;
  public static final int DroidServFastServsRelativeL = 0x7f0800a5;
  public static final int DroidServHeader = 0x7f0800a3;
  public static final int DroidServInfoBtn = 0x7f0800b9;
  public static final int DroidServMoreBtn = 0x7f0800b5;
  public static final int DroidServNavigatorRelativeL = 0x7f0800a1;
  /**
   * The iView ids interleave with these buttons: iView0 0xa6, DroidServP1Btn 0xa7, iView1 0xa8, up
   * to DroidServP7Btn 0xb3 and iView7 0xb4. Image numbering starts at 0 and button numbering at 1,
   * so iViewN sits just below DroidServP(N+1)Btn, and iView7 is followed by DroidServMoreBtn 0xb5.
   */
  public static final int DroidServP1Btn = 0x7f0800a7;
  public static final int DroidServP2Btn = 0x7f0800a9;
  public static final int DroidServP3Btn = 0x7f0800ab;
  public static final int DroidServP4Btn = 0x7f0800ad;
  public static final int DroidServP5Btn = 0x7f0800af;
  public static final int DroidServP6Btn = 0x7f0800b1;
  public static final int DroidServP7Btn = 0x7f0800b3;
  public static final int DroidServPaymntRelativeL = 0x7f0800a0;
  public static final int DroidServProductsSpn = 0x7f0800b7;
  public static final int DroidServReferenceCEtx = 0x7f0800ba;
  public static final int DroidServReferenceEtx = 0x7f0800b8;
  public static final int DroidServRelativeL = 0x7f0800b6;
  public static final int DroidServSndBtn = 0x7f0800a4;
  public static final int DroidServSubTotalEtx = 0x7f0800c2;
  public static final int DroidServSubTotalTxtv = 0x7f0800c1;
  public static final int DroidServTotalEtx = 0x7f0800c6;
  public static final int DroidServTotalTxtv = 0x7f0800c5;
  /**
   * The DroidTC values run from DroidTCEditTextsLayout 0x124 to DroidTCTotalLabel 0x12b. The
   * unprefixed txtTCNumber (0x125) and txtTCConfirmation (0x126) fall between the EditTexts layout
   * and DroidTCSpinnersLayout (0x127).
   */
  public static final int DroidTCAmountsSpn = 0x7f080129;
  public static final int DroidTCEditTextsLayout = 0x7f080124;
  public static final int DroidTCFeeLabel = 0x7f08012a;
  public static final int DroidTCProductsSpn = 0x7f080128;
  public static final int DroidTCSpinnersLayout = 0x7f080127;
  public static final int DroidTCTotalLabel = 0x7f08012b;
  /**
   * The Televia screen ids span 0x107 to 0x10e and include tvTviaHeader, scrollTvia,
   * Televia_Layout and txtTViaTag/C. DroidTViaBtn, at 0x7f080090, lies instead in the
   * image-and-button run near 0x8f to 0x9e.
   */
  public static final int DroidTViaBckBtn = 0x7f080107;
  public static final int DroidTViaBtn = 0x7f080090;
  public static final int DroidTViaSndBtn = 0x7f080109;
  public static final int DroidTViaValuesSpn = 0x7f08010e;
  /**
   * The DroidTae ids span DroidTaeTopUpLinearL 0xf4 to DroidTaeTotalTxtv 0x106, and infoACEibtn
   * 0x102 sits among them. Spellings vary in case: DroidTaeACEtb is 0x103, while
   * DroidTaeAceQuestionTxtv is 0x101.
   */
  public static final int DroidTaeACEtb = 0x7f080103;
  public static final int DroidTaeAceQuestionTxtv = 0x7f080101;
  public static final int DroidTaeAmountTxtv = 0x7f0800fe;
  public static final int DroidTaeBckBtn = 0x7f0800f5;
  public static final int DroidTaeHeader = 0x7f0800f6;
  public static final int DroidTaeInsurenceTxtv = 0x7f080105;
  public static final int DroidTaeOtherLinearL = 0x7f080100;
  public static final int DroidTaePhoneCEtx = 0x7f0800fd;
  public static final int DroidTaePhoneCTxtv = 0x7f0800fc;
  public static final int DroidTaePhoneEtx = 0x7f0800fb;
  public static final int DroidTaePhoneTxtv = 0x7f0800fa;
  public static final int DroidTaeProductsSpn = 0x7f0800f9;
  public static final int DroidTaeProductsTxtv = 0x7f0800f8;
  public static final int DroidTaeSndBtn = 0x7f0800f7;
  public static final int DroidTaeTopUpLinearL = 0x7f0800f4;
  public static final int DroidTaeTopupAmountTxtv = 0x7f080104;
  public static final int DroidTaeTotalTxtv = 0x7f080106;
  public static final int DroidTaeValuesSpn = 0x7f0800ff;
  public static final int DroidTicketList = 0x7f080118;
  /**
   * DroidTicketRecover (0x8c) lies outside the ticket recovery run, which spans 0x114 to 0x118.
   * The navigator in that run is spelled DroidTicketRevocerNavigatorRelativeL, so a search for
   * Recover will not match it.
   */
  public static final int DroidTicketRecover = 0x7f08008c;
  public static final int DroidTicketRecoverBckBtn = 0x7f080115;
  public static final int DroidTicketRecoverHeader = 0x7f080116;
  public static final int DroidTicketRecoverResultRelativeL = 0x7f080117;
  public static final int DroidTicketRevocerNavigatorRelativeL = 0x7f080114;
  public static final int DroidTitle = 0x7f08000c;
  /**
   * The Todito ids fill 0x119 to 0x123. Two back buttons and two headers exist: DroidToditoBckBtn
   * 0x11a with DroidToditoHeader 0x11b, and DroidToditoInnerBckBtn 0x121 with
   * DroidToditoInnerHeader 0x122. The two of each must not be swapped.
   */
  public static final int DroidToditoBckBtn = 0x7f08011a;
  public static final int DroidToditoCardBtn = 0x7f080098;
  public static final int DroidToditoGenericHeader = 0x7f080119;
  public static final int DroidToditoHeader = 0x7f08011b;
  public static final int DroidToditoInnerBckBtn = 0x7f080121;
  public static final int DroidToditoInnerHeader = 0x7f080122;
  public static final int DroidToditoInnerNavigator = 0x7f080120;
  public static final int DroidToditoMenuLinearL = 0x7f08011d;
  public static final int DroidToditoMenuSV = 0x7f08011c;
  public static final int DroidToditoNewCard = 0x7f08011f;
  public static final int DroidToditoRecharge = 0x7f08011e;
  public static final int DroidToditoSndBtn = 0x7f080123;
  /**
   * Transfer-related ids span 0x12c (DroidTransfersLinearL) to 0x140 (txtAmountToTransferView)
   * under several prefixes, including relativeLayout, txtSearchClient, TransferPTspn and
   * transfersExpandableList. BtnTraspasos, at 0x8e, lies outside this run.
   */
  public static final int DroidTransferBckBtn = 0x7f08012e;
  public static final int DroidTransferHeader = 0x7f08012f;
  public static final int DroidTransferSndBtn = 0x7f080130;
  public static final int DroidTransfersLinearL = 0x7f08012c;
  public static final int DroidZuggyBtn = 0x7f08009c;
  public static final int HeaderTxt = 0x7f080087;
  public static final int LoginBox = 0x7f080080;
  public static final int Logo = 0x7f08007f;
  public static final int Lottery_Layout = 0x7f08006d;
  public static final int MenuProductsGrd = 0x7f080012;
  public static final int Navigation_Lottery = 0x7f08006e;
  public static final int NextBtn = 0x7f080088;
  public static final int PPCommisionTxtv = 0x7f0800cf;
  public static final int Password = 0x7f080082;
  public static final int Phone_row = 0x7f080058;
  /**
   * RL1 (0x49) and RL2 (0x4e) both fall inside the caic span.
   */
  public static final int RL1 = 0x7f080049;
  public static final int RL2 = 0x7f08004e;
  /**
   * Root 0x7d through btnOk 0x85 form a consecutive run that also includes Logo, LoginBox, User,
   * Password, tvVersion, tvRecover and scrollBillPayment 0x7e.
   */
  public static final int Root = 0x7f08007d;
  public static final int Sale_Lottery = 0x7f080075;
  public static final int Sales_Report_Child = 0x7f08005f;
  public static final int Sales_Report_Child_Title = 0x7f08005e;
  public static final int Sales_Report_Title = 0x7f08006b;
  public static final int Televia_Layout = 0x7f08010b;
  public static final int TicketLottery = 0x7f080078;
  public static final int TranResulFolio = 0x7f0800eb;
  public static final int TranResulTxt = 0x7f0800ea;
  public static final int TransferPTspn = 0x7f080134;
  public static final int User = 0x7f080081;
  public static final int ViewFlipper01 = 0x7f080000;
  public static final int bonitacardLayout = 0x7f080017;
  public static final int btnAction = 0x7f0800ec;
  public static final int btnBackLottery = 0x7f080077;
  public static final int btnCancelHelp = 0x7f08005a;
  /**
   * btnCancelMail (0x10f) and btnMailCancel (0x56) differ only in word order but hold different
   * values. A swap compiles without error and refers to another view.
   */
  public static final int btnCancelMail = 0x7f08010f;
  public static final int btnLotteryBackMore = 0x7f080076;
  public static final int btnLotteryMore = 0x7f080074;
  public static final int btnMailCancel = 0x7f080056;
  public static final int btnMailOk = 0x7f080057;
  public static final int btnMelate = 0x7f080073;
  public static final int btnOk = 0x7f080085;
  public static final int btnSMSCancel = 0x7f0800f2;
  public static final int btnSMSOk = 0x7f0800f3;
  public static final int btnSaveTicket = 0x7f080110;
  public static final int btnSendMail = 0x7f080111;
  public static final int btnSendSMS = 0x7f080112;
  public static final int btnTransfersClientSearch = 0x7f080133;
  /**
   * The caic ids span caicNavigator 0x31 to caicTowingBtn 0x54. Numbered twins differ widely, for
   * example caicUser 0x34 and caicUser2 0x4a, or caicCar 0x33 and caicCar2 0x50. The date and time
   * fields run from caicDateHeaderTv 0x3b through caicTimeETxt 0x41.
   */
  public static final int caicAddressETxt = 0x7f08004c;
  public static final int caicAgeETxt = 0x7f080037;
  public static final int caicBrandSpn = 0x7f080039;
  public static final int caicCar = 0x7f080033;
  public static final int caicCar2 = 0x7f080050;
  public static final int caicClockBtn = 0x7f080040;
  public static final int caicDateETxt = 0x7f08003f;
  public static final int caicDateHeaderTv = 0x7f08003b;
  public static final int caicDatePickerBtn = 0x7f08003e;
  public static final int caicDatePkr = 0x7f08003c;
  public static final int caicExchangeRateTv = 0x7f080043;
  public static final int caicInfoBtn = 0x7f080038;
  public static final int caicLessBtn = 0x7f080048;
  public static final int caicMainLL = 0x7f080032;
  public static final int caicMakeETxt = 0x7f08004f;
  public static final int caicModelETxt = 0x7f080051;
  public static final int caicMoreBtn = 0x7f080046;
  public static final int caicMoreTv = 0x7f080045;
  public static final int caicNameEtxt = 0x7f08004b;
  public static final int caicNavigator = 0x7f080031;
  public static final int caicOptionalLL = 0x7f080047;
  public static final int caicPhoneETxt = 0x7f08004d;
  public static final int caicPlatesETxt = 0x7f080052;
  public static final int caicProductSpn = 0x7f08003a;
  public static final int caicSerieETxt = 0x7f080035;
  public static final int caicTimeETxt = 0x7f080041;
  public static final int caicTimePkr = 0x7f08003d;
  public static final int caicTotalTv = 0x7f080044;
  public static final int caicTowingBtn = 0x7f080054;
  public static final int caicTowingTv = 0x7f080053;
  public static final int caicUser = 0x7f080034;
  public static final int caicUser2 = 0x7f08004a;
  public static final int caicValidityTv = 0x7f080042;
  public static final int caicYearETxt = 0x7f080036;
  public static final int cellImageImg = 0x7f08005c;
  public static final int cellTextTv = 0x7f08005d;
  public static final int description = 0x7f080069;
  public static final int iView0 = 0x7f0800a6;
  public static final int iView1 = 0x7f0800a8;
  public static final int iView2 = 0x7f0800aa;
  public static final int iView3 = 0x7f0800ac;
  public static final int iView4 = 0x7f0800ae;
  public static final int iView5 = 0x7f0800b0;
  public static final int iView6 = 0x7f0800b2;
  public static final int iView7 = 0x7f0800b4;
  public static final int imageView = 0x7f080067;
  public static final int imageView3 = 0x7f08008d;
  public static final int imageViewAmericanAssist = 0x7f080099;
  public static final int imageViewBonitaCard = 0x7f080095;
  public static final int imageViewCaic = 0x7f08009d;
  public static final int imageViewMelate = 0x7f080091;
  public static final int imageViewPoniPin = 0x7f080093;
  public static final int imageViewTVia = 0x7f08008f;
  public static final int imageViewToditoCard = 0x7f080097;
  public static final int imageViewZuggy = 0x7f08009b;
  public static final int imgSuccess = 0x7f0800e9;
  public static final int imgViewHelp = 0x7f08005b;
  public static final int infoACEibtn = 0x7f080102;
  public static final int linearLayout = 0x7f08008b;
  public static final int relativeLayout = 0x7f08012d;
  public static final int scrollBillPayment = 0x7f08007e;
  public static final int scrollLottery = 0x7f08006c;
  public static final int scrollPP = 0x7f0800c7;
  public static final int scrollServ = 0x7f08009f;
  public static final int scrollTae = 0x7f080010;
  public static final int scrollTvia = 0x7f08010a;
  public static final int scrollView = 0x7f080030;
  public static final int subject = 0x7f080068;
  public static final int svNotification = 0x7f0800e8;
  /**
   * textView through textView7 take the consecutive values 0x60 to 0x66. imageView 0x67, subject
   * 0x68, description 0x69 and time 0x6a follow them directly.
   */
  public static final int textView = 0x7f080060;
  public static final int textView2 = 0x7f080061;
  public static final int textView3 = 0x7f080062;
  public static final int textView4 = 0x7f080063;
  public static final int textView5 = 0x7f080064;
  public static final int textView6 = 0x7f080065;
  public static final int textView7 = 0x7f080066;
  public static final int time = 0x7f08006a;
  public static final int transfersExpandableList = 0x7f080135;
  public static final int tvLoteriaHeader = 0x7f080070;
  public static final int tvRecover = 0x7f080084;
  public static final int tvTviaHeader = 0x7f080108;
  public static final int tvVersion = 0x7f080083;
  public static final int txtAmountToTransfer = 0x7f08013f;
  public static final int txtAmountToTransferView = 0x7f080140;
  public static final int txtBrand = 0x7f08013b;
  /**
   * Each txtHeader... id is exactly five below its matching value field. For example,
   * txtHeaderBrand 0x136 pairs with txtBrand 0x13b, and txtHeaderAmountToTransfer 0x13a pairs with
   * txtAmountToTransfer 0x13f.
   */
  public static final int txtHeaderAmountToTransfer = 0x7f08013a;
  public static final int txtHeaderBrand = 0x7f080136;
  public static final int txtHeaderTransferIn = 0x7f080137;
  public static final int txtHeaderTransferOut = 0x7f080138;
  public static final int txtHeaderbalance_current = 0x7f080139;
  public static final int txtLotteryPhone = 0x7f08007a;
  public static final int txtLotteryPhoneC = 0x7f08007b;
  public static final int txtParentName = 0x7f080131;
  public static final int txtSMS = 0x7f0800f1;
  public static final int txtSearchClient = 0x7f080132;
  public static final int txtTCConfirmation = 0x7f080126;
  public static final int txtTCNumber = 0x7f080125;
  public static final int txtTViaTag = 0x7f08010c;
  public static final int txtTViaTagC = 0x7f08010d;
  public static final int txtTicket = 0x7f080113;
  public static final int txtToEmail = 0x7f080055;
  public static final int txtTransferIn = 0x7f08013c;
  public static final int txtTransferOut = 0x7f08013d;
  public static final int txtbalance_current = 0x7f08013e;
  /**
   * The zuggy ids fill 0x141 (zuggyNavigator) through 0x14c (zuggyTotalTv), the highest values in
   * the class.
   */
  public static final int zuggyBrandSpn = 0x7f080146;
  public static final int zuggyCommissionTv = 0x7f08014b;
  public static final int zuggyEasyAccessLinearL = 0x7f080142;
  public static final int zuggyEmailEtxt = 0x7f080149;
  public static final int zuggyNavigator = 0x7f080141;
  public static final int zuggyPhoneCEtxt = 0x7f080148;
  public static final int zuggyPhoneEtxt = 0x7f080147;
  public static final int zuggyProductSpn = 0x7f08014a;
  public static final int zuggyProductsGrd = 0x7f080143;
  public static final int zuggySaleLinearL = 0x7f080145;
  public static final int zuggyScrollVw = 0x7f080144;
  public static final int zuggyTotalTv = 0x7f08014c;
}
