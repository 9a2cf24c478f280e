package app.resources;

public final class StringIds {
  // aapt resource value: 2131952615
  public static int string_7f1303e7=2131952615;
  // aapt resource value: 2131952616
  public static int string_7f1303e8=2131952616;
  // aapt resource value: 2131952617
  public static int string_7f1303e9=2131952617;
  // aapt resource value: 2131952618
  public static int string_7f1303ea=2131952618;
  // aapt resource value: 2131952619
  public static int string_7f1303eb=2131952619;
  // aapt resource value: 2131952620
  public static int string_7f1303ec=2131952620;
  // aapt resource value: 2131952621
  public static int string_7f1303ed=2131952621;
  // aapt resource value: 2131952622
  public static int string_7f1303ee=2131952622;
  // aapt resource value: 2131952628
  public static int string_7f1303f4=2131952628;
  // aapt resource value: 2131952630
  public static int string_7f1303f6=2131952630;
  // aapt resource value: 2131952637
  public static int string_7f1303fd=2131952637;
  // aapt resource value: 2131952639
  public static int string_7f1303ff=2131952639;
  // aapt resource value: 2131952640
  public static int string_7f130400=2131952640;
  // aapt resource value: 2131952641
  public static int string_7f130401=2131952641;
  // aapt resource value: 2131952642
  public static int string_7f130402=2131952642;
  // aapt resource value: 2131952645
  public static int string_7f130405=2131952645;
  // aapt resource value: 2131952646
  public static int string_7f130406=2131952646;
  // aapt resource value: 2131952647
  public static int string_7f130407=2131952647;
  // aapt resource value: 2131952648
  public static int string_7f130408=2131952648;
  // aapt resource value: 2131952650
  public static int string_7f13040a=2131952650;
  // aapt resource value: 2131952654
  public static int string_7f13040e=2131952654;
  // aapt resource value: 2131952655
  public static int string_7f13040f=2131952655;
  // aapt resource value: 2131951628
  public static int string_7f13000c=2131951628;
  // aapt resource value: 2131951634
  public static int string_7f130012=2131951634;
  // aapt resource value: 2131951642
  public static int string_7f13001a=2131951642;
  // aapt resource value: 2131951660
  public static int string_7f13002c=2131951660;
  // aapt resource value: 2131951696
  public static int string_7f130050=2131951696;
  // aapt resource value: 2131951712
  public static int string_7f130060=2131951712;
  // aapt resource value: 2131951714
  public static int string_7f130062=2131951714;
  // aapt resource value: 2131951715
  public static int string_7f130063=2131951715;
  // aapt resource value: 2131951717
  public static int string_7f130065=2131951717;
  // aapt resource value: 2131951718
  public static int string_7f130066=2131951718;
  // aapt resource value: 2131951724
  public static int string_7f13006c=2131951724;
  // aapt resource value: 2131951729
  public static int string_7f130071=2131951729;
  // aapt resource value: 2131951733
  public static int string_7f130075=2131951733;
  // aapt resource value: 2131951738
  public static int string_7f13007a=2131951738;
  // aapt resource value: 2131951739
  public static int string_7f13007b=2131951739;
  // aapt resource value: 2131951740
  public static int string_7f13007c=2131951740;
  // aapt resource value: 2131951744
  public static int string_7f130080=2131951744;
  // aapt resource value: 2131951747
  public static int string_7f130083=2131951747;
  // aapt resource value: 2131951748
  public static int string_7f130084=2131951748;
  // aapt resource value: 2131951750
  public static int string_7f130086=2131951750;
  // aapt resource value: 2131951756
  public static int string_7f13008c=2131951756;
  // aapt resource value: 2131951757
  public static int string_7f13008d=2131951757;
  // aapt resource value: 2131951767
  public static int string_7f130097=2131951767;
  // aapt resource value: 2131951776
  public static int string_7f1300a0=2131951776;
  // aapt resource value: 2131951778
  public static int string_7f1300a2=2131951778;
  // aapt resource value: 2131951783
  public static int string_7f1300a7=2131951783;
  // aapt resource value: 2131951787
  public static int string_7f1300ab=2131951787;
  // aapt resource value: 2131951789
  public static int string_7f1300ad=2131951789;
  // aapt resource value: 2131951794
  public static int string_7f1300b2=2131951794;
  // aapt resource value: 2131951796
  public static int string_7f1300b4=2131951796;
  // aapt resource value: 2131951797
  public static int string_7f1300b5=2131951797;
  // aapt resource value: 2131951800
  public static int string_7f1300b8=2131951800;
  // aapt resource value: 2131951804
  public static int string_7f1300bc=2131951804;
  // aapt resource value: 2131951806
  public static int string_7f1300be=2131951806;
  // aapt resource value: 2131951808
  public static int string_7f1300c0=2131951808;
  // aapt resource value: 2131951833
  public static int string_7f1300d9=2131951833;
  // aapt resource value: 2131951834
  public static int string_7f1300da=2131951834;
  // aapt resource value: 2131951838
  public static int string_7f1300de=2131951838;
  // aapt resource value: 2131951839
  public static int string_7f1300df=2131951839;
  // aapt resource value: 2131951842
  public static int string_7f1300e2=2131951842;
  // aapt resource value: 2131951843
  public static int string_7f1300e3=2131951843;
  // aapt resource value: 2131951845
  public static int string_7f1300e5=2131951845;
  // aapt resource value: 2131951852
  public static int string_7f1300ec=2131951852;
  // aapt resource value: 2131951854
  public static int string_7f1300ee=2131951854;
  // aapt resource value: 2131951855
  public static int string_7f1300ef=2131951855;
  // aapt resource value: 2131951856
  public static int string_7f1300f0=2131951856;
  // aapt resource value: 2131951858
  public static int string_7f1300f2=2131951858;
  // aapt resource value: 2131951870
  public static int string_7f1300fe=2131951870;
  // aapt resource value: 2131951875
  public static int string_7f130103=2131951875;
  // aapt resource value: 2131951876
  public static int string_7f130104=2131951876;
  // aapt resource value: 2131951880
  public static int string_7f130108=2131951880;
  // aapt resource value: 2131951881
  public static int string_7f130109=2131951881;
  // aapt resource value: 2131951884
  public static int string_7f13010c=2131951884;
  // aapt resource value: 2131951896
  public static int string_7f130118=2131951896;
  // aapt resource value: 2131951897
  public static int string_7f130119=2131951897;
  // aapt resource value: 2131951900
  public static int string_7f13011c=2131951900;
  // aapt resource value: 2131951902
  public static int string_7f13011e=2131951902;
  // aapt resource value: 2131951909
  public static int string_7f130125=2131951909;
  // aapt resource value: 2131951910
  public static int string_7f130126=2131951910;
  // aapt resource value: 2131951911
  public static int string_7f130127=2131951911;
  // aapt resource value: 2131951912
  public static int string_7f130128=2131951912;
  // aapt resource value: 2131951915
  public static int string_7f13012b=2131951915;
  // aapt resource value: 2131951916
  public static int string_7f13012c=2131951916;
  // aapt resource value: 2131951919
  public static int string_7f13012f=2131951919;
  // aapt resource value: 2131951921
  public static int string_7f130131=2131951921;
  // aapt resource value: 2131951983
  public static int string_7f13016f=2131951983;
  // aapt resource value: 2131951992
  public static int string_7f130178=2131951992;
  // aapt resource value: 2131951993
  public static int string_7f130179=2131951993;
  // aapt resource value: 2131951999
  public static int string_7f13017f=2131951999;
  // aapt resource value: 2131952006
  public static int string_7f130186=2131952006;
  // aapt resource value: 2131952011
  public static int string_7f13018b=2131952011;
  // aapt resource value: 2131952017
  public static int string_7f130191=2131952017;
  // aapt resource value: 2131952019
  public static int string_7f130193=2131952019;
  // aapt resource value: 2131952025
  public static int string_7f130199=2131952025;
  // aapt resource value: 2131952028
  public static int string_7f13019c=2131952028;
  // aapt resource value: 2131952029
  public static int string_7f13019d=2131952029;
  // aapt resource value: 2131952040
  public static int string_7f1301a8=2131952040;
  // aapt resource value: 2131952041
  public static int string_7f1301a9=2131952041;
  // aapt resource value: 2131952045
  public static int string_7f1301ad=2131952045;
  // aapt resource value: 2131952051
  public static int string_7f1301b3=2131952051;
  // aapt resource value: 2131952055
  public static int string_7f1301b7=2131952055;
  // aapt resource value: 2131952056
  public static int string_7f1301b8=2131952056;
  // aapt resource value: 2131952057
  public static int string_7f1301b9=2131952057;
  // aapt resource value: 2131952058
  public static int string_7f1301ba=2131952058;
  // aapt resource value: 2131952059
  public static int string_7f1301bb=2131952059;
  // aapt resource value: 2131952061
  public static int string_7f1301bd=2131952061;
  // aapt resource value: 2131952067
  public static int string_7f1301c3=2131952067;
  // aapt resource value: 2131952098
  public static int string_7f1301e2=2131952098;
  // aapt resource value: 2131952099
  public static int string_7f1301e3=2131952099;
  // aapt resource value: 2131952100
  public static int string_7f1301e4=2131952100;
  // aapt resource value: 2131952101
  public static int string_7f1301e5=2131952101;
  // aapt resource value: 2131952103
  public static int string_7f1301e7=2131952103;
  // aapt resource value: 2131952106
  public static int string_7f1301ea=2131952106;
  // aapt resource value: 2131952107
  public static int string_7f1301eb=2131952107;
  // aapt resource value: 2131952108
  public static int string_7f1301ec=2131952108;
  // aapt resource value: 2131952109
  public static int string_7f1301ed=2131952109;
  // aapt resource value: 2131952111
  public static int string_7f1301ef=2131952111;
  // aapt resource value: 2131952112
  public static int string_7f1301f0=2131952112;
  // aapt resource value: 2131952113
  public static int string_7f1301f1=2131952113;
  // aapt resource value: 2131952116
  public static int string_7f1301f4=2131952116;
  // aapt resource value: 2131952117
  public static int string_7f1301f5=2131952117;
  // aapt resource value: 2131952118
  public static int string_7f1301f6=2131952118;
  // aapt resource value: 2131952119
  public static int string_7f1301f7=2131952119;
  // aapt resource value: 2131952122
  public static int string_7f1301fa=2131952122;
  // aapt resource value: 2131952123
  public static int string_7f1301fb=2131952123;
  // aapt resource value: 2131952124
  public static int string_7f1301fc=2131952124;
  // aapt resource value: 2131952125
  public static int string_7f1301fd=2131952125;
  // aapt resource value: 2131952127
  public static int string_7f1301ff=2131952127;
  // aapt resource value: 2131952130
  public static int string_7f130202=2131952130;
  // aapt resource value: 2131952148
  public static int string_7f130214=2131952148;
  // aapt resource value: 2131952176
  public static int string_7f130230=2131952176;
  // aapt resource value: 2131952177
  public static int string_7f130231=2131952177;
  // aapt resource value: 2131952180
  public static int string_7f130234=2131952180;
  // aapt resource value: 2131952261
  public static int string_7f130285=2131952261;
  // aapt resource value: 2131952268
  public static int string_7f13028c=2131952268;
  // aapt resource value: 2131952269
  public static int string_7f13028d=2131952269;
  // aapt resource value: 2131952272
  public static int string_7f130290=2131952272;
  // aapt resource value: 2131952274
  public static int string_7f130292=2131952274;
  // aapt resource value: 2131952290
  public static int string_7f1302a2=2131952290;
  // aapt resource value: 2131952291
  public static int string_7f1302a3=2131952291;
  // aapt resource value: 2131952295
  public static int string_7f1302a7=2131952295;
  // aapt resource value: 2131952302
  public static int string_7f1302ae=2131952302;
  // aapt resource value: 2131952305
  public static int string_7f1302b1=2131952305;
  // aapt resource value: 2131952307
  public static int string_7f1302b3=2131952307;
  // aapt resource value: 2131952315
  public static int string_7f1302bb=2131952315;
  // aapt resource value: 2131952317
  public static int string_7f1302bd=2131952317;
  // aapt resource value: 2131952319
  public static int string_7f1302bf=2131952319;
  // aapt resource value: 2131952322
  public static int string_7f1302c2=2131952322;
  // aapt resource value: 2131952326
  public static int string_7f1302c6=2131952326;
  // aapt resource value: 2131952327
  public static int string_7f1302c7=2131952327;
  // aapt resource value: 2131952328
  public static int string_7f1302c8=2131952328;
  // aapt resource value: 2131952332
  public static int string_7f1302cc=2131952332;
  // aapt resource value: 2131952334
  public static int string_7f1302ce=2131952334;
  // aapt resource value: 2131952335
  public static int string_7f1302cf=2131952335;
  // aapt resource value: 2131952338
  public static int string_7f1302d2=2131952338;
  // aapt resource value: 2131952341
  public static int string_7f1302d5=2131952341;
  // aapt resource value: 2131952342
  public static int string_7f1302d6=2131952342;
  // aapt resource value: 2131952344
  public static int string_7f1302d8=2131952344;
  // aapt resource value: 2131952345
  public static int string_7f1302d9=2131952345;
  // aapt resource value: 2131952346
  public static int string_7f1302da=2131952346;
  // aapt resource value: 2131952348
  public static int string_7f1302dc=2131952348;
  // aapt resource value: 2131952349
  public static int string_7f1302dd=2131952349;
  // aapt resource value: 2131952350
  public static int string_7f1302de=2131952350;
  // aapt resource value: 2131952351
  public static int string_7f1302df=2131952351;
  // aapt resource value: 2131952353
  public static int string_7f1302e1=2131952353;
  // aapt resource value: 2131952354
  public static int string_7f1302e2=2131952354;
  // aapt resource value: 2131952355
  public static int string_7f1302e3=2131952355;
  // aapt resource value: 2131952356
  public static int string_7f1302e4=2131952356;
  // aapt resource value: 2131952358
  public static int string_7f1302e6=2131952358;
  // aapt resource value: 2131952360
  public static int string_7f1302e8=2131952360;
  // aapt resource value: 2131952361
  public static int string_7f1302e9=2131952361;
  // aapt resource value: 2131952362
  public static int string_7f1302ea=2131952362;
  // aapt resource value: 2131952365
  public static int string_7f1302ed=2131952365;
  // aapt resource value: 2131952372
  public static int string_7f1302f4=2131952372;
  // aapt resource value: 2131952374
  public static int string_7f1302f6=2131952374;
  // aapt resource value: 2131952377
  public static int string_7f1302f9=2131952377;
  // aapt resource value: 2131952378
  public static int string_7f1302fa=2131952378;
  // aapt resource value: 2131952379
  public static int string_7f1302fb=2131952379;
  // aapt resource value: 2131952381
  public static int string_7f1302fd=2131952381;
  // aapt resource value: 2131952386
  public static int string_7f130302=2131952386;
  // aapt resource value: 2131952389
  public static int string_7f130305=2131952389;
  // aapt resource value: 2131952392
  public static int string_7f130308=2131952392;
  // aapt resource value: 2131952393
  public static int string_7f130309=2131952393;
  // aapt resource value: 2131952394
  public static int string_7f13030a=2131952394;
  // aapt resource value: 2131952395
  public static int string_7f13030b=2131952395;
  // aapt resource value: 2131952396
  public static int string_7f13030c=2131952396;
  // aapt resource value: 2131952398
  public static int string_7f13030e=2131952398;
  // aapt resource value: 2131952401
  public static int string_7f130311=2131952401;
  // aapt resource value: 2131952405
  public static int string_7f130315=2131952405;
  // aapt resource value: 2131952409
  public static int string_7f130319=2131952409;
  // aapt resource value: 2131952410
  public static int string_7f13031a=2131952410;
  // aapt resource value: 2131952422
  public static int string_7f130326=2131952422;
  // aapt resource value: 2131952433
  public static int string_7f130331=2131952433;
  // aapt resource value: 2131952434
  public static int string_7f130332=2131952434;
  // aapt resource value: 2131952436
  public static int string_7f130334=2131952436;
  // aapt resource value: 2131952437
  public static int string_7f130335=2131952437;
  // aapt resource value: 2131952445
  public static int string_7f13033d=2131952445;
  // aapt resource value: 2131952447
  public static int string_7f13033f=2131952447;
  // aapt resource value: 2131952448
  public static int string_7f130340=2131952448;
  // aapt resource value: 2131952454
  public static int string_7f130346=2131952454;
  // aapt resource value: 2131952455
  public static int string_7f130347=2131952455;
  // aapt resource value: 2131952457
  public static int string_7f130349=2131952457;
  // aapt resource value: 2131952458
  public static int string_7f13034a=2131952458;
  // aapt resource value: 2131952459
  public static int string_7f13034b=2131952459;
  // aapt resource value: 2131952460
  public static int string_7f13034c=2131952460;
  // aapt resource value: 2131952467
  public static int string_7f130353=2131952467;
  // aapt resource value: 2131952468
  public static int string_7f130354=2131952468;
  // aapt resource value: 2131952469
  public static int string_7f130355=2131952469;
  // aapt resource value: 2131952473
  public static int string_7f130359=2131952473;
  // aapt resource value: 2131952474
  public static int string_7f13035a=2131952474;
  // aapt resource value: 2131952476
  public static int string_7f13035c=2131952476;
  // aapt resource value: 2131952477
  public static int string_7f13035d=2131952477;
  // aapt resource value: 2131952498
  public static int string_7f130372=2131952498;
  // aapt resource value: 2131952499
  public static int string_7f130373=2131952499;
  // aapt resource value: 2131952502
  public static int string_7f130376=2131952502;
  // aapt resource value: 2131952503
  public static int string_7f130377=2131952503;
  // aapt resource value: 2131952516
  public static int string_7f130384=2131952516;
  // aapt resource value: 2131952519
  public static int string_7f130387=2131952519;
  // aapt resource value: 2131952524
  public static int string_7f13038c=2131952524;
  // aapt resource value: 2131952525
  public static int string_7f13038d=2131952525;
  // aapt resource value: 2131952526
  public static int string_7f13038e=2131952526;
  // aapt resource value: 2131952527
  public static int string_7f13038f=2131952527;
  // aapt resource value: 2131952528
  public static int string_7f130390=2131952528;
  // aapt resource value: 2131952529
  public static int string_7f130391=2131952529;
  // aapt resource value: 2131952531
  public static int string_7f130393=2131952531;
  // aapt resource value: 2131952533
  public static int string_7f130395=2131952533;
  // aapt resource value: 2131952536
  public static int string_7f130398=2131952536;
  // aapt resource value: 2131952569
  public static int string_7f1303b9=2131952569;
  // aapt resource value: 2131952571
  public static int string_7f1303bb=2131952571;
  // aapt resource value: 2131952577
  public static int string_7f1303c1=2131952577;
  // aapt resource value: 2131952586
  public static int string_7f1303ca=2131952586;
  // aapt resource value: 2131952588
  public static int string_7f1303cc=2131952588;
  // aapt resource value: 2131952593
  public static int string_7f1303d1=2131952593;
  // aapt resource value: 2131952598
  public static int string_7f1303d6=2131952598;
  // aapt resource value: 2131952602
  public static int string_7f1303da=2131952602;
  // aapt resource value: 2131952603
  public static int string_7f1303db=2131952603;
  // aapt resource value: 2131952605
  public static int string_7f1303dd=2131952605;
  // aapt resource value: 2131952606
  public static int string_7f1303de=2131952606;
  // aapt resource value: 2131952610
  public static int string_7f1303e2=2131952610;
  // aapt resource value: 2131952611
  public static int string_7f1303e3=2131952611;
  // aapt resource value: 2131952613
  public static int string_7f1303e5=2131952613;
  // aapt resource value: 2131952614
  public static int string_7f1303e6=2131952614;
}
