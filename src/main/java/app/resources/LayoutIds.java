package app.resources;

public final class LayoutIds {
  // aapt resource value: 2131558716
  public static int layout_7f0d013c=2131558716;
  // aapt resource value: 2131558717
  public static int layout_7f0d013d=2131558717;
  // aapt resource value: 2131558718
  public static int layout_7f0d013e=2131558718;
  // aapt resource value: 2131558719
  public static int layout_7f0d013f=2131558719;
  // aapt resource value: 2131558720
  public static int layout_7f0d0140=2131558720;
  // aapt resource value: 2131558721
  public static int layout_7f0d0141=2131558721;
  // aapt resource value: 2131558724
  public static int layout_7f0d0144=2131558724;
  // aapt resource value: 2131558725
  public static int layout_7f0d0145=2131558725;
  // aapt resource value: 2131558726
  public static int layout_7f0d0146=2131558726;
  // aapt resource value: 2131558727
  public static int layout_7f0d0147=2131558727;
  // aapt resource value: 2131558781
  public static int layout_7f0d017d=2131558781;
  // aapt resource value: 2131558782
  public static int layout_7f0d017e=2131558782;
  // aapt resource value: 2131558783
  public static int layout_7f0d017f=2131558783;
  // aapt resource value: 2131558810
  public static int layout_7f0d019a=2131558810;
  // aapt resource value: 2131558811
  public static int layout_7f0d019b=2131558811;
  // aapt resource value: 2131558812
  public static int layout_7f0d019c=2131558812;
  // aapt resource value: 2131558813
  public static int layout_7f0d019d=2131558813;
  // aapt resource value: 2131558814
  public static int layout_7f0d019e=2131558814;
  // aapt resource value: 2131558815
  public static int layout_7f0d019f=2131558815;
  // aapt resource value: 2131558824
  public static int layout_7f0d01a8=2131558824;
  // aapt resource value: 2131558832
  public static int layout_7f0d01b0=2131558832;
  // aapt resource value: 2131558833
  public static int layout_7f0d01b1=2131558833;
  // aapt resource value: 2131558834
  public static int layout_7f0d01b2=2131558834;
  // aapt resource value: 2131558835
  public static int layout_7f0d01b3=2131558835;
  // aapt resource value: 2131558429
  public static int layout_7f0d001d=2131558429;
  // aapt resource value: 2131558430
  public static int layout_7f0d001e=2131558430;
  // aapt resource value: 2131558431
  public static int layout_7f0d001f=2131558431;
  // aapt resource value: 2131558432
  public static int layout_7f0d0020=2131558432;
  // aapt resource value: 2131558433
  public static int layout_7f0d0021=2131558433;
  // aapt resource value: 2131558434
  public static int layout_7f0d0022=2131558434;
  // aapt resource value: 2131558435
  public static int layout_7f0d0023=2131558435;
  // aapt resource value: 2131558436
  public static int layout_7f0d0024=2131558436;
  // aapt resource value: 2131558437
  public static int layout_7f0d0025=2131558437;
  // aapt resource value: 2131558438
  public static int layout_7f0d0026=2131558438;
  // aapt resource value: 2131558439
  public static int layout_7f0d0027=2131558439;
  // aapt resource value: 2131558440
  public static int layout_7f0d0028=2131558440;
  // aapt resource value: 2131558441
  public static int layout_7f0d0029=2131558441;
  // aapt resource value: 2131558442
  public static int layout_7f0d002a=2131558442;
  // aapt resource value: 2131558443
  public static int layout_7f0d002b=2131558443;
  // aapt resource value: 2131558444
  public static int layout_7f0d002c=2131558444;
  // aapt resource value: 2131558445
  public static int layout_7f0d002d=2131558445;
  // aapt resource value: 2131558446
  public static int layout_7f0d002e=2131558446;
  // aapt resource value: 2131558447
  public static int layout_7f0d002f=2131558447;
  // aapt resource value: 2131558448
  public static int layout_7f0d0030=2131558448;
  // aapt resource value: 2131558449
  public static int layout_7f0d0031=2131558449;
  // aapt resource value: 2131558450
  public static int layout_7f0d0032=2131558450;
  // aapt resource value: 2131558451
  public static int layout_7f0d0033=2131558451;
  // aapt resource value: 2131558452
  public static int layout_7f0d0034=2131558452;
  // aapt resource value: 2131558453
  public static int layout_7f0d0035=2131558453;
  // aapt resource value: 2131558454
  public static int layout_7f0d0036=2131558454;
  // aapt resource value: 2131558455
  public static int layout_7f0d0037=2131558455;
  // aapt resource value: 2131558456
  public static int layout_7f0d0038=2131558456;
  // aapt resource value: 2131558457
  public static int layout_7f0d0039=2131558457;
  // aapt resource value: 2131558458
  public static int layout_7f0d003a=2131558458;
  // aapt resource value: 2131558459
  public static int layout_7f0d003b=2131558459;
  // aapt resource value: 2131558460
  public static int layout_7f0d003c=2131558460;
  // aapt resource value: 2131558462
  public static int layout_7f0d003e=2131558462;
  // aapt resource value: 2131558463
  public static int layout_7f0d003f=2131558463;
  // aapt resource value: 2131558464
  public static int layout_7f0d0040=2131558464;
  // aapt resource value: 2131558465
  public static int layout_7f0d0041=2131558465;
  // aapt resource value: 2131558466
  public static int layout_7f0d0042=2131558466;
  // aapt resource value: 2131558467
  public static int layout_7f0d0043=2131558467;
  // aapt resource value: 2131558469
  public static int layout_7f0d0045=2131558469;
  // aapt resource value: 2131558470
  public static int layout_7f0d0046=2131558470;
  // aapt resource value: 2131558471
  public static int layout_7f0d0047=2131558471;
  // aapt resource value: 2131558472
  public static int layout_7f0d0048=2131558472;
  // aapt resource value: 2131558473
  public static int layout_7f0d0049=2131558473;
  // aapt resource value: 2131558475
  public static int layout_7f0d004b=2131558475;
  // aapt resource value: 2131558476
  public static int layout_7f0d004c=2131558476;
  // aapt resource value: 2131558477
  public static int layout_7f0d004d=2131558477;
  // aapt resource value: 2131558478
  public static int layout_7f0d004e=2131558478;
  // aapt resource value: 2131558479
  public static int layout_7f0d004f=2131558479;
  // aapt resource value: 2131558480
  public static int layout_7f0d0050=2131558480;
  // aapt resource value: 2131558481
  public static int layout_7f0d0051=2131558481;
  // aapt resource value: 2131558482
  public static int layout_7f0d0052=2131558482;
  // aapt resource value: 2131558483
  public static int layout_7f0d0053=2131558483;
  // aapt resource value: 2131558508
  public static int layout_7f0d006c=2131558508;
  // aapt resource value: 2131558510
  public static int layout_7f0d006e=2131558510;
  // aapt resource value: 2131558511
  public static int layout_7f0d006f=2131558511;
  // aapt resource value: 2131558512
  public static int layout_7f0d0070=2131558512;
  // aapt resource value: 2131558513
  public static int layout_7f0d0071=2131558513;
  // aapt resource value: 2131558514
  public static int layout_7f0d0072=2131558514;
  // aapt resource value: 2131558515
  public static int layout_7f0d0073=2131558515;
  // aapt resource value: 2131558516
  public static int layout_7f0d0074=2131558516;
  // aapt resource value: 2131558517
  public static int layout_7f0d0075=2131558517;
  // aapt resource value: 2131558518
  public static int layout_7f0d0076=2131558518;
  // aapt resource value: 2131558519
  public static int layout_7f0d0077=2131558519;
  // aapt resource value: 2131558520
  public static int layout_7f0d0078=2131558520;
  // aapt resource value: 2131558521
  public static int layout_7f0d0079=2131558521;
  // aapt resource value: 2131558522
  public static int layout_7f0d007a=2131558522;
  // aapt resource value: 2131558523
  public static int layout_7f0d007b=2131558523;
  // aapt resource value: 2131558524
  public static int layout_7f0d007c=2131558524;
  // aapt resource value: 2131558525
  public static int layout_7f0d007d=2131558525;
  // aapt resource value: 2131558526
  public static int layout_7f0d007e=2131558526;
  // aapt resource value: 2131558527
  public static int layout_7f0d007f=2131558527;
  // aapt resource value: 2131558528
  public static int layout_7f0d0080=2131558528;
  // aapt resource value: 2131558529
  public static int layout_7f0d0081=2131558529;
  // aapt resource value: 2131558530
  public static int layout_7f0d0082=2131558530;
  // aapt resource value: 2131558531
  public static int layout_7f0d0083=2131558531;
  // aapt resource value: 2131558532
  public static int layout_7f0d0084=2131558532;
  // aapt resource value: 2131558533
  public static int layout_7f0d0085=2131558533;
  // aapt resource value: 2131558534
  public static int layout_7f0d0086=2131558534;
  // aapt resource value: 2131558535
  public static int layout_7f0d0087=2131558535;
  // aapt resource value: 2131558536
  public static int layout_7f0d0088=2131558536;
  // aapt resource value: 2131558537
  public static int layout_7f0d0089=2131558537;
  // aapt resource value: 2131558538
  public static int layout_7f0d008a=2131558538;
  // aapt resource value: 2131558539
  public static int layout_7f0d008b=2131558539;
  // aapt resource value: 2131558540
  public static int layout_7f0d008c=2131558540;
  // aapt resource value: 2131558544
  public static int layout_7f0d0090=2131558544;
  // aapt resource value: 2131558545
  public static int layout_7f0d0091=2131558545;
  // aapt resource value: 2131558546
  public static int layout_7f0d0092=2131558546;
  // aapt resource value: 2131558547
  public static int layout_7f0d0093=2131558547;
  // aapt resource value: 2131558548
  public static int layout_7f0d0094=2131558548;
  // aapt resource value: 2131558549
  public static int layout_7f0d0095=2131558549;
  // aapt resource value: 2131558550
  public static int layout_7f0d0096=2131558550;
  // aapt resource value: 2131558551
  public static int layout_7f0d0097=2131558551;
  // aapt resource value: 2131558552
  public static int layout_7f0d0098=2131558552;
  // aapt resource value: 2131558553
  public static int layout_7f0d0099=2131558553;
  // aapt resource value: 2131558554
  public static int layout_7f0d009a=2131558554;
  // aapt resource value: 2131558555
  public static int layout_7f0d009b=2131558555;
  // aapt resource value: 2131558556
  public static int layout_7f0d009c=2131558556;
  // aapt resource value: 2131558557
  public static int layout_7f0d009d=2131558557;
  // aapt resource value: 2131558558
  public static int layout_7f0d009e=2131558558;
  // aapt resource value: 2131558559
  public static int layout_7f0d009f=2131558559;
  // aapt resource value: 2131558560
  public static int layout_7f0d00a0=2131558560;
  // aapt resource value: 2131558561
  public static int layout_7f0d00a1=2131558561;
  // aapt resource value: 2131558562
  public static int layout_7f0d00a2=2131558562;
  // aapt resource value: 2131558563
  public static int layout_7f0d00a3=2131558563;
  // aapt resource value: 2131558564
  public static int layout_7f0d00a4=2131558564;
  // aapt resource value: 2131558565
  public static int layout_7f0d00a5=2131558565;
  // aapt resource value: 2131558566
  public static int layout_7f0d00a6=2131558566;
  // aapt resource value: 2131558567
  public static int layout_7f0d00a7=2131558567;
  // aapt resource value: 2131558568
  public static int layout_7f0d00a8=2131558568;
  // aapt resource value: 2131558569
  public static int layout_7f0d00a9=2131558569;
  // aapt resource value: 2131558570
  public static int layout_7f0d00aa=2131558570;
  // aapt resource value: 2131558571
  public static int layout_7f0d00ab=2131558571;
  // aapt resource value: 2131558572
  public static int layout_7f0d00ac=2131558572;
  // aapt resource value: 2131558573
  public static int layout_7f0d00ad=2131558573;
  // aapt resource value: 2131558574
  public static int layout_7f0d00ae=2131558574;
  // aapt resource value: 2131558575
  public static int layout_7f0d00af=2131558575;
  // aapt resource value: 2131558576
  public static int layout_7f0d00b0=2131558576;
  // aapt resource value: 2131558577
  public static int layout_7f0d00b1=2131558577;
  // aapt resource value: 2131558578
  public static int layout_7f0d00b2=2131558578;
  // aapt resource value: 2131558579
  public static int layout_7f0d00b3=2131558579;
  // aapt resource value: 2131558580
  public static int layout_7f0d00b4=2131558580;
  // aapt resource value: 2131558591
  public static int layout_7f0d00bf=2131558591;
  // aapt resource value: 2131558601
  public static int layout_7f0d00c9=2131558601;
  // aapt resource value: 2131558602
  public static int layout_7f0d00ca=2131558602;
  // aapt resource value: 2131558603
  public static int layout_7f0d00cb=2131558603;
  // aapt resource value: 2131558604
  public static int layout_7f0d00cc=2131558604;
  // aapt resource value: 2131558609
  public static int layout_7f0d00d1=2131558609;
  // aapt resource value: 2131558610
  public static int layout_7f0d00d2=2131558610;
  // aapt resource value: 2131558611
  public static int layout_7f0d00d3=2131558611;
  // aapt resource value: 2131558612
  public static int layout_7f0d00d4=2131558612;
  // aapt resource value: 2131558613
  public static int layout_7f0d00d5=2131558613;
  // aapt resource value: 2131558614
  public static int layout_7f0d00d6=2131558614;
  // aapt resource value: 2131558615
  public static int layout_7f0d00d7=2131558615;
  // aapt resource value: 2131558616
  public static int layout_7f0d00d8=2131558616;
  // aapt resource value: 2131558625
  public static int layout_7f0d00e1=2131558625;
  // aapt resource value: 2131558626
  public static int layout_7f0d00e2=2131558626;
  // aapt resource value: 2131558627
  public static int layout_7f0d00e3=2131558627;
  // aapt resource value: 2131558628
  public static int layout_7f0d00e4=2131558628;
  // aapt resource value: 2131558629
  public static int layout_7f0d00e5=2131558629;
  // aapt resource value: 2131558630
  public static int layout_7f0d00e6=2131558630;
  // aapt resource value: 2131558631
  public static int layout_7f0d00e7=2131558631;
  // aapt resource value: 2131558632
  public static int layout_7f0d00e8=2131558632;
  // aapt resource value: 2131558633
  public static int layout_7f0d00e9=2131558633;
  // aapt resource value: 2131558634
  public static int layout_7f0d00ea=2131558634;
  // aapt resource value: 2131558635
  public static int layout_7f0d00eb=2131558635;
  // aapt resource value: 2131558636
  public static int layout_7f0d00ec=2131558636;
  // aapt resource value: 2131558637
  public static int layout_7f0d00ed=2131558637;
  // aapt resource value: 2131558638
  public static int layout_7f0d00ee=2131558638;
  // aapt resource value: 2131558639
  public static int layout_7f0d00ef=2131558639;
  // aapt resource value: 2131558640
  public static int layout_7f0d00f0=2131558640;
  // aapt resource value: 2131558641
  public static int layout_7f0d00f1=2131558641;
  // aapt resource value: 2131558642
  public static int layout_7f0d00f2=2131558642;
  // aapt resource value: 2131558643
  public static int layout_7f0d00f3=2131558643;
  // aapt resource value: 2131558644
  public static int layout_7f0d00f4=2131558644;
  // aapt resource value: 2131558645
  public static int layout_7f0d00f5=2131558645;
  // aapt resource value: 2131558646
  public static int layout_7f0d00f6=2131558646;
  // aapt resource value: 2131558647
  public static int layout_7f0d00f7=2131558647;
  // aapt resource value: 2131558648
  public static int layout_7f0d00f8=2131558648;
  // aapt resource value: 2131558649
  public static int layout_7f0d00f9=2131558649;
  // aapt resource value: 2131558650
  public static int layout_7f0d00fa=2131558650;
  // aapt resource value: 2131558651
  public static int layout_7f0d00fb=2131558651;
  // aapt resource value: 2131558652
  public static int layout_7f0d00fc=2131558652;
  // aapt resource value: 2131558653
  public static int layout_7f0d00fd=2131558653;
  // aapt resource value: 2131558654
  public static int layout_7f0d00fe=2131558654;
  // aapt resource value: 2131558655
  public static int layout_7f0d00ff=2131558655;
  // aapt resource value: 2131558656
  public static int layout_7f0d0100=2131558656;
  // aapt resource value: 2131558657
  public static int layout_7f0d0101=2131558657;
  // aapt resource value: 2131558658
  public static int layout_7f0d0102=2131558658;
  // aapt resource value: 2131558659
  public static int layout_7f0d0103=2131558659;
  // aapt resource value: 2131558660
  public static int layout_7f0d0104=2131558660;
  // aapt resource value: 2131558661
  public static int layout_7f0d0105=2131558661;
  // aapt resource value: 2131558662
  public static int layout_7f0d0106=2131558662;
  // aapt resource value: 2131558663
  public static int layout_7f0d0107=2131558663;
  // aapt resource value: 2131558664
  public static int layout_7f0d0108=2131558664;
  // aapt resource value: 2131558665
  public static int layout_7f0d0109=2131558665;
  // aapt resource value: 2131558666
  public static int layout_7f0d010a=2131558666;
  // aapt resource value: 2131558667
  public static int layout_7f0d010b=2131558667;
  // aapt resource value: 2131558668
  public static int layout_7f0d010c=2131558668;
  // aapt resource value: 2131558669
  public static int layout_7f0d010d=2131558669;
  // aapt resource value: 2131558670
  public static int layout_7f0d010e=2131558670;
  // aapt resource value: 2131558671
  public static int layout_7f0d010f=2131558671;
  // aapt resource value: 2131558672
  public static int layout_7f0d0110=2131558672;
  // aapt resource value: 2131558673
  public static int layout_7f0d0111=2131558673;
  // aapt resource value: 2131558674
  public static int layout_7f0d0112=2131558674;
  // aapt resource value: 2131558675
  public static int layout_7f0d0113=2131558675;
  // aapt resource value: 2131558676
  public static int layout_7f0d0114=2131558676;
  // aapt resource value: 2131558677
  public static int layout_7f0d0115=2131558677;
  // aapt resource value: 2131558678
  public static int layout_7f0d0116=2131558678;
  // aapt resource value: 2131558679
  public static int layout_7f0d0117=2131558679;
  // aapt resource value: 2131558680
  public static int layout_7f0d0118=2131558680;
  // aapt resource value: 2131558681
  public static int layout_7f0d0119=2131558681;
  // aapt resource value: 2131558682
  public static int layout_7f0d011a=2131558682;
  // aapt resource value: 2131558683
  public static int layout_7f0d011b=2131558683;
  // aapt resource value: 2131558684
  public static int layout_7f0d011c=2131558684;
  // aapt resource value: 2131558685
  public static int layout_7f0d011d=2131558685;
  // aapt resource value: 2131558686
  public static int layout_7f0d011e=2131558686;
  // aapt resource value: 2131558687
  public static int layout_7f0d011f=2131558687;
  // aapt resource value: 2131558688
  public static int layout_7f0d0120=2131558688;
  // aapt resource value: 2131558689
  public static int layout_7f0d0121=2131558689;
  // aapt resource value: 2131558690
  public static int layout_7f0d0122=2131558690;
  // aapt resource value: 2131558691
  public static int layout_7f0d0123=2131558691;
  // aapt resource value: 2131558692
  public static int layout_7f0d0124=2131558692;
  // aapt resource value: 2131558694
  public static int layout_7f0d0126=2131558694;
  // aapt resource value: 2131558695
  public static int layout_7f0d0127=2131558695;
  // aapt resource value: 2131558696
  public static int layout_7f0d0128=2131558696;
  // aapt resource value: 2131558697
  public static int layout_7f0d0129=2131558697;
  // aapt resource value: 2131558698
  public static int layout_7f0d012a=2131558698;
  // aapt resource value: 2131558699
  public static int layout_7f0d012b=2131558699;
  // aapt resource value: 2131558700
  public static int layout_7f0d012c=2131558700;
  // aapt resource value: 2131558701
  public static int layout_7f0d012d=2131558701;
  // aapt resource value: 2131558702
  public static int layout_7f0d012e=2131558702;
  // aapt resource value: 2131558703
  public static int layout_7f0d012f=2131558703;
  // aapt resource value: 2131558704
  public static int layout_7f0d0130=2131558704;
  // aapt resource value: 2131558705
  public static int layout_7f0d0131=2131558705;
  // aapt resource value: 2131558706
  public static int layout_7f0d0132=2131558706;
  // aapt resource value: 2131558707
  public static int layout_7f0d0133=2131558707;
  // aapt resource value: 2131558708
  public static int layout_7f0d0134=2131558708;
  // aapt resource value: 2131558709
  public static int layout_7f0d0135=2131558709;
  // aapt resource value: 2131558710
  public static int layout_7f0d0136=2131558710;
  // aapt resource value: 2131558712
  public static int layout_7f0d0138=2131558712;
  // aapt resource value: 2131558714
  public static int layout_7f0d013a=2131558714;
  // aapt resource value: 2131558715
  public static int layout_7f0d013b=2131558715;
}
