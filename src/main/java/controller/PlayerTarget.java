package controller;

public class PlayerTarget {
}
